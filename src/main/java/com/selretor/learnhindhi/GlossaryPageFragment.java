package com.selretor.learnhindhi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.CategoryWords;

import java.util.ArrayList;

/**
 * Shows one word of a category. Only the English and Hindi words are displayed, although the id
 * and category are kept as well.
 */
public class GlossaryPageFragment extends Fragment{
	int clueCount=0;
	
	int catWord_id;
	String catEnglishWord,catHindiWord,  catType;
	Typeface tf;
	TextView txtEng,txtHindi, txtCategory;
	String txt;
	Bundle bundle;
	
	Dialog clueDialog;
		
    /**
     * The framework restores a fragment through this empty constructor, with the arguments it had.
     */
    public GlossaryPageFragment(){
    }

    /**
     * The bundle passed here becomes the arguments, from which onCreate fills the fields. The lint
     * check for fragments with a constructor that takes arguments is suppressed.
     */
    @SuppressLint("ValidFragment")
	public GlossaryPageFragment(Bundle bundle, ArrayList<CategoryWords> objects){
    	setArguments(bundle);
    }
    
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	bundle = getArguments();
    	catWord_id = bundle.getInt("ID");
    	catType = bundle.getString("CATEGORY");
    	catEnglishWord = bundle.getString("ENG");
    	catHindiWord = bundle.getString("HINDI");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          
	       View rootView = inflater.inflate(R.layout.category_list_item, container, false);
			  
	       txtEng = (TextView)rootView.findViewById(R.id.txtCatEnglishWord);
	       txtEng.setText(catEnglishWord);
	       txtEng.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
	       
	       txtHindi = (TextView)rootView.findViewById(R.id.txCatTamilWord1);
	       txtHindi.setText(catHindiWord);
	       
	       return rootView; 
    }
	
		
	@Override
	public void onPause() {
		super.onPause();
	}
	
}
