/*
 * Holds one category entry: an id, English and Hindi text, a category type, a Manglish form and an
 * encryption flag kept as a string. It has no logic beyond getters and setters.
 */
package common;

public class CategoryWords {

	String catEnglishWord;
	String catHindiWord;
	String catType;
	String catManglish;
	String isEncrypt;
	int cat_id;
	
	
	
	public String getCatEnglishWord() {
		return catEnglishWord;
	}



	public void setCatEnglishWord(String catEnglishWord) {
		this.catEnglishWord = catEnglishWord;
	}



	public String getCatHindiWord() {
		return catHindiWord;
	}



	public void setCatHindiWord(String catHindiWord) {
		this.catHindiWord = catHindiWord;
	}



	public String getCatType() {
		return catType;
	}



	public void setCatType(String catType) {
		this.catType = catType;
	}



	public String getCatManglish() {
		return catManglish;
	}



	public void setCatManglish(String catManglish) {
		this.catManglish = catManglish;
	}



	/**
	 * Only four fields are set here, so catManglish and isEncrypt stay null until their setters
	 * are called.
	 */
	public CategoryWords(int cat_id,String catEnglishWord, String catHindiWord, String catType){
		
		this.cat_id = cat_id;
		this.catEnglishWord = catEnglishWord;
		this.catHindiWord = catHindiWord;
		this.catType = catType;
		
	}



	public String getIsEncrypt() {
		return isEncrypt;
	}



	public void setIsEncrypt(String isEncrypt) {
		this.isEncrypt = isEncrypt;
	}



	public int getCat_id() {
		return cat_id;
	}



	public void setCat_id(int cat_id) {
		this.cat_id = cat_id;
	}
	
	
}
