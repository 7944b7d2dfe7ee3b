/*
 * Gathers shared string constants: keys for word records, part-of-speech and category keys,
 * language keys, network-state labels, result markers and dialog texts. All of them are static
 * final compile-time constants, so callers compare against the exact values and a changed value
 * affects every place that matches on it.
 */
package common;

public class MultiConstants {
	
	
	/**
	 * Constant names and values do not line up one to one. HHINDI_WORD holds "hindiHinglish" and
	 * HENGLISH_WORD holds "hindiEnglish", so choose a constant by its value.
	 */
	public final static String ID = "hindiId";
	public final static String ENGLISH_WORD = "englishWord";
	public final static String HHINDI_WORD = "hindiHinglish";
	public final static String HENGLISH_WORD = "hindiEnglish";
	public final static String HENCRY_WORD = "hindiEncrypt";
	public final static String HIS_WORD = "isEncrypt";
	
	
	/**
	 * WORD_TYPE is a key, and the three constants after it are part-of-speech labels.
	 */
	public final static String WORD_TYPE = "wordType";
	public final static String NOUN = "Noun";
	public final static String VERB = "Verb";
	public final static String ADJECTIVE = "Adjective";
	
	
	//category KEY
	public final static String CATEGORY_TENSE = "Present_Tense";
	/**
	 * Category keys match only as exact strings, with case and underscores included, for example
	 * "BodyParts" and "Adj_General".
	 */
	public final static String CATEGORY_CONNECTORS = "Connectors";
	public final static String CATEGORY_MONTHS = "Months";
	public final static String CATEGORY_DAYS = "Days";
	public final static String CATEGORY_BODY_PARTS= "BodyParts";	
	public final static String CATEGORY_GEMS = "Gems";
	public final static String CATEGORY_ZODIAC = "ZodiacSigns";
	public final static String CATEGORY_PLANETS = "Planets";
	public final static String CATEGORY_DIRECTIONS = "Directions";	
	public final static String CATEGORY_PROFESSION= "Profession";
	public final static String CATEGORY_TASTE= "Taste";
	public final static String CATEGORY_SHAPES= "Shapes";
	public final static String CATEGORY_HOME_MATERIALS= "HouseholdMaterials";
	public final static String CATEGORY_SPICES= "Spices";
	public final static String CATEGORY_DRINKS= "Drinks";
	public final static String CATEGORY_EMOTIONS = "Emotions";
	public final static String CATEGORY_VECHICLES = "Vehicles";
	public final static String CATEGORY_RELATIONSHIP = "Relationship";
	public final static String CATEGORY_FRUITS = "Fruits";
	/**
	 * This has the same value as the part-of-speech PRONOUN, so the string "Pronoun" alone does
	 * not show which group it came from. The same is true of "Preposition".
	 */
	public final static String CATEGORY_PRONOUN = "Pronoun";
	/**
	 * Unlike the other category keys, this one contains a space.
	 */
	public final static String CATEGORY_WHWORDS = "Wh words"; 
	public final static String CATEGORY_PREPOSITION = "Preposition";
	/**
	 * This category key is the plural "Adverbs", while the part-of-speech ADVERB is the singular
	 * "Adverb", so the two never compare equal.
	 */
	public final static String CATEGORY_ADVERB = "Adverbs";
	public final static String CATEGORY_ANIMALS= "Animals";
	public final static String CATEGORY_BIRDS= "Birds";
	public final static String CATEGORY_DISEASES= "Diseases";
	public final static String CATEGORY_FOODS= "Foods";
	public final static String CATEGORY_VEGETABLES= "Vegetables";
	public final static String CATEGORY_SEASONS= "Seasons";
	public final static String CATEGORY_ADJ_GENERAL= "Adj_General";
	public final static String CATEGORY_ADJ_PLACE= "Adj_Place";
	public final static String CATEGORY_ADJ_PERSON= "Adj_Person";
	public final static String CATEGORY_ADJ_HOUSE= "Adj_House";
	public final static String CATEGORY_ADJ_THINGS= "Adj_Things";
	
	
	//POS KEY
	public final static String INTERJECTION = "Interjection";
	public final static String CONJUNCTION = "Conjunction";
	public final static String PRONOUN = "Pronoun";
	public final static String ADVERB = "Adverb";
	public final static String PREPOSITION = "Preposition";
	public final static String ARTICLE = "Article";
	
	
	/**
	 * These two labels sit after the part-of-speech keys but under neither group comment.
	 */
	public final static String  PLURAL= "Plural";
	public final static String  PHRASE= "Phrase";
	
	
	
	/**
	 * Names do not follow values here: TAMIL_WORD holds "malay_tamil" and MALAYALAM_WORD holds
	 * "manglishEncrypt".
	 */
	public final static String TAMIL_WORD="malay_tamil";
	public final static String MALAYALAM_WORD="manglishEncrypt";
	public final static String MALAYALAM_PRO="malayalam_example";
	public final static String TAMIL_PRO="tamil_example";
	/**
	 * AlertComponent appends this to the subject of the suggestion e-mail.
	 */
	public final static String VERSION_NO="LEARNHINDIVERSION3.2";
	/**
	 * These label the connection state as none, Wi-Fi or mobile data.
	 */
	public final static String NO_NETWORK ="No network";
	public final static String WIFI_ENABLED = "Wifi";
	public final static String MOBILE_DATA_ENABLED ="Gprs";
	
	

	
	public final static String TITLE_SUGGESTION ="Send Suggestion";
	
	/**
	 * The "\n\n" leaves a blank line before the closing thanks.
	 */
	public final static String MSG_SUGGESTION ="We will add this word in next version. Do you want to send your suggestion through an e-mail.\n\nThank you for your suggestion";

	public final static String OPTION_YES ="YES";
	public final static String OPTION_NO ="NO";
	/**
	 * These outcome markers are plain strings, so compare them with equals.
	 */
	public final static String RESULT_NO ="NO RESULT";
	public final static String RESULT_NOVALUE ="NO VALUE";
	public final static String RESULT_SUCCESS ="SUCCESS";
	public final static String RESULT_FAIL ="FAIL";
	public final static String OPTION_CLOSE ="CLOSE";
	public final static String TITLE_INFO ="INFO";
	public final static String MSG_INFO ="Kindly type any letter to search";
	

	
	
	
}
