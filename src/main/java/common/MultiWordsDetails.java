/*
 * Holds one word record: a numeric id, the English word, its Hindi form and an encrypted Hindi
 * form, each read and replaced through getters and setters.
 */
package common;

public class MultiWordsDetails {

	
	int hWord_id;
	String hEnglishWord;
	String hHindiWord;
	String hHindiEncrypted;
	
	
	/**
	 * All four fields are set here, so each one holds whatever the caller passes, null or zero
	 * included.
	 */
	public MultiWordsDetails(int hWord_id,String hEnglishWord,String hHindiWord,String hHindiEncrypted){
		
		this.hWord_id = hWord_id;
		this.hEnglishWord = hEnglishWord;
		this.hHindiWord = hHindiWord;
		this.hHindiEncrypted = hHindiEncrypted;
		
	}


	public int gethWord_id() {
		return hWord_id;
	}


	public void sethWord_id(int hWord_id) {
		this.hWord_id = hWord_id;
	}


	public String gethEnglishWord() {
		return hEnglishWord;
	}


	public void sethEnglishWord(String hEnglishWord) {
		this.hEnglishWord = hEnglishWord;
	}


	public String gethHindiWord() {
		return hHindiWord;
	}


	public void sethHindiWord(String hHindiWord) {
		this.hHindiWord = hHindiWord;
	}


	public String gethHindiEncrypted() {
		return hHindiEncrypted;
	}


	public void sethHindiEncrypted(String hHindiEncrypted) {
		this.hHindiEncrypted = hHindiEncrypted;
	}
	
	

}
