package common;

/**
 * Stand-in for the helper that decodes the hidden word data with the key from samplelib. No
 * working decoder is written: decryptNew hands the text back as stored, and the sample database
 * stores its words as they are shown.
 */
public class AESHelper {

	public AESHelper(String key) {
	}

	public String decryptNew(String text) {
		return text;
	}
}
