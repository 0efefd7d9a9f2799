/*
 * Wraps an iText Font and the BaseFont it was built from, so a font can be made from a name and
 * then have its size, color, style, encoding and family changed and read back. createFont or
 * resetFont must run first, because most methods dereference myFont or myBF. The style setters
 * rebuild myFont through setFontNormal, and setFontEncoding rebuilds both objects. A Font taken
 * earlier through getFont therefore does not follow later changes. Colors go in as strings read by
 * Color.decode and come out as six hex digits.
 */
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

public class PDFFont {
	/**
	 * Set by createFont and resetFont. The style and encoding setters replace it with a new object
	 * rather than altering it.
	 */
	private Font myFont = null;
	private BaseFont myBF = null;

	public Font getFont(){
		return myFont;
    }

    public void createFont(String baseFont, String defaultFont,int size,String fontColor,
                                            String encode,boolean embedded)
	 throws Exception{
			// Family name applied after the font is made. It stays null for any name outside the
			// standard set below, so such fonts keep the family iText gives them.
			String myFace= null;
			String fName=null;
			// Name precedence is baseFont, then defaultFont, then Helvetica. For example,
			// createFont(null, "Courier-Bold", 10, ...) yields Courier bold with family Courier.
			if(baseFont != null)
				fName = baseFont;
			else
				{
				if(defaultFont!= null)
				fName = defaultFont;
			}
			if(encode == null)
				encode = "";
			if(fName == null)
				fName = "Helvetica";

			// Standard font names are matched in any case and swapped for iText's constants. Any
			// other string reaches BaseFont.createFont unchanged.
			if (fName.equalsIgnoreCase("Courier"))
				{
   				fName = BaseFont.COURIER;
   				myFace = "Courier";
			}
			else
				if (fName.equalsIgnoreCase("Courier-Bold"))
				{
    				fName = BaseFont.COURIER_BOLD;
    				myFace = "Courier";
   			}
   			else
   				if (fName.equalsIgnoreCase("Courier-Oblique"))
   				{
    				fName = BaseFont.COURIER_OBLIQUE;
    				myFace = "Courier";
				}
				else
					if (fName.equalsIgnoreCase("Courier-BoldOblique"))
					{
    					fName = BaseFont.COURIER_BOLDOBLIQUE;
    					myFace = "Courier";
					}
					else
						if (fName.equalsIgnoreCase("Helvetica"))
						{
    						fName = BaseFont.HELVETICA;
    						myFace = "Helvetica";
   						}
   						else
   							if (fName.equalsIgnoreCase("Helvetica-Bold"))
   							{
    								fName = BaseFont.HELVETICA_BOLD;
    								myFace = "Helvetica";
   							}
   							else
   								if (fName.equalsIgnoreCase("Helvetica-Oblique"))
   								{
    								fName = BaseFont.HELVETICA_OBLIQUE;
    								myFace = "Helvetica";
   								}
   								else
   									if (fName.equalsIgnoreCase("Helvetica-BoldOblique"))
   									{
    									fName = BaseFont.HELVETICA_BOLDOBLIQUE;
    									myFace = "Helvetica";
   									}
   									else
   										if (fName.equalsIgnoreCase("Symbol"))
   										{
    										fName = BaseFont.SYMBOL;
    										myFace = "Symbol";
   										}
   										else
   											if (fName.equalsIgnoreCase("Times-Roman"))
   											{
    											fName = BaseFont.TIMES_ROMAN;
    											myFace = "Times New Roman";
   											}
   											else
   												if (fName.equalsIgnoreCase("Times-Bold"))
   												{
    												fName = BaseFont.TIMES_BOLD;
    												myFace = "Times New Roman";
   												}
   												else
   													if (fName.equalsIgnoreCase("Times-Italic"))
   													{
    													fName = BaseFont.TIMES_ITALIC;
    													myFace = "Times New Roman";
   													}
   													else
   														if (fName.equalsIgnoreCase("Times-BoldItalic"))
   														{
    														fName = BaseFont.TIMES_BOLDITALIC;
    														myFace = "Times New Roman";
   														}
   														else
   															if (fName.equalsIgnoreCase("ZapfDingbats"))
   															{
    															fName = BaseFont.ZAPFDINGBATS;
    															myFace = "ZapfDingbats";
   															}

			// Errors from createFont are not caught here and reach the caller, leaving myFont and
			// myBF as they were.
			myBF = BaseFont.createFont(fName,encode,embedded);
			if(myBF != null){
				// Font.DEFAULTSIZE is the starting size. It is replaced only when size > 0, so 0 or a
				// negative value keeps it.
				myFont = new Font(myBF,Font.DEFAULTSIZE);
				if(myFace != null)
					myFont.setFamily(myFace);

				if(fontColor != null)
					setFontColor(fontColor);

				if(size > 0)
					setFontSize(size);
			}
    }

    /**
     * Builds a new Font around a BaseFont made elsewhere. A null baseFont returns with nothing
     * changed.
     */
    public void resetFont( BaseFont baseFont,Color fontColor,float size){
      try{
        if (baseFont == null)
        return;

	  	myBF = baseFont;
      	myFont = new Font(myBF);
      	
      	if(fontColor != null)
      	myFont.setColor(fontColor);
      	
      	// The float size is cut to an int, so 12.9 becomes 12.
      	if(size > 0.0)
      	setFontSize((int)size);
     	}
     	catch(NumberFormatException ne){
     		ne.printStackTrace();
     	}

	}
	    
    
	 /**
	  * Needs myFont to exist, so createFont or resetFont must have run first.
	  */
	 public int setFontSize(int size){
		myFont.setSize(size);
		return 0; 
	 }
      
    public boolean isTrueType(){
		if(BaseFont.FONT_TYPE_TT == myBF.getFontType() )
			return true;
		else
			return false;
    }
	 
    /**
     * Returns 1 when Color.decode rejects the string, leaving the color unchanged. "#FF8000" and
     * "0xFF8000" give the same color.
     */
    public int setFontColor(String fontColor){
		try{
			myFont.setColor(Color.decode(fontColor));
			return 0;
		}
		catch(NumberFormatException ne){
			ne.printStackTrace();
			return 1;
		}
   	}
    public int setFontBold(boolean bold){
		// Italic and underline are read before the style is touched so they can be reapplied after
		// the bold choice. Font.setStyle only adds styles, so setFontNormal clears them first.
		boolean currentTypeItalic = myFont.isItalic();	
		boolean currentTypeUnderline = myFont.isUnderlined();
		setFontNormal();
		if(bold == true)
			myFont.setStyle("bold");
		if( currentTypeItalic == true)
			myFont.setStyle("italic");

		if(currentTypeUnderline == true)
			myFont.setStyle("underline"); 
			return 0;
    }

	 /**
	  * The new Font is built only from myBF, the size and the color, so a family set through
	  * setFontFace or createFont is not carried over.
	  */
	 public void setFontNormal(){
		myFont = new Font(myBF, myFont.size(), Font.NORMAL, myFont.color());
		return ;
    }

	 /**
	  * Same pattern as setFontBold: bold and underline are kept while italic takes the new value.
	  */
	 public int setFontItalic(boolean italic){
		boolean currentTypeBold = myFont.isBold();
		boolean currentTypeUnderline = myFont.isUnderlined();
		setFontNormal();
		if(currentTypeBold == true)
			myFont.setStyle("bold");
		if( italic == true)
			myFont.setStyle("italic");

		if(currentTypeUnderline == true)
			myFont.setStyle("underline");
		return 0;

	}

	 /**
	  * Bold and italic are kept while underline takes the new value.
	  */
	 public int setFontUnderLine(boolean underscore){
		boolean currentTypeBold = myFont.isBold();
		boolean currentTypeItalic = myFont.isItalic();	
		setFontNormal();
		if(currentTypeBold == true)
			myFont.setStyle("bold");
		if( currentTypeItalic == true)
			myFont.setStyle("italic");

		if(underscore == true)
			myFont.setStyle("underline");
		return 0;

    }

    /**
     * A BaseFont's encoding is fixed when it is created, so the font is made again from its
     * PostScript name with the new encoding, keeping size, style and color. When iText refuses
     * the name or the encoding, 1 is returned and the font stays as it was.
     */
    public int setFontEncoding(String encoding){
		try{
			// The third argument is false, so the rebuilt font is not embedded even if createFont
			// was asked to embed it.
			BaseFont bf = BaseFont.createFont(myBF.getPostscriptFontName(), encoding, false);
			myFont = new Font(bf, myFont.size(), myFont.style(), myFont.color());
			myBF = bf;
			return 0;
		}
		catch(Exception e){
			e.printStackTrace();
			return 1;
		}
    }

	 public int setFontFace(String fontStyle){
		myFont.setFamily(fontStyle);
    	return 0;
    }

    public  String getFontEncoding(){

		return myBF.getEncoding();
	}

	 public int getFontStyle(){
		return myFont.style();
    }

    public String getFontFace(){

		return myFont.getFamilyname();

    }

	/**
	 * Each channel becomes two lowercase hex digits, zero-padded, so Color(255, 10, 0) gives
	 * "ff0a00" with no "#" prefix.
	 */
	public String toHexString(Color c){
		
    	String r = Integer.toHexString(c.getRed());
    	String g = Integer.toHexString(c.getGreen());
    	String b = Integer.toHexString(c.getBlue());
    	
    	if(r.length() != 2)
    		r = "0"+r;
    	if(g.length() != 2)
    		g = "0"+g;
    	if(b.length() != 2)
    		b= "0"+b;
    	
    	return r+g+b;
    	
 	}

        /**
         * Returns null when there is no font yet or the font has no color.
         */
        public String getFontColor(){
		                  
		      Color c = null;

    		if (myFont != null){
    			c = myFont.color();
    		}
    		String xmlColor = null;

		if(  c != null)
    			xmlColor = toHexString(c);

    		return xmlColor;

    
    }

     /**
      * The float size is truncated, so 10.5 reads back as 10.
      */
     public int getFontSize(){

		return (int)myFont.size();

     }

     public boolean getBold(){
		return myFont.isBold();
     }

     public boolean getItalic(){

		return myFont.isItalic();
     }
	 public boolean getUnderScore(){

		return myFont.isUnderlined();
     }
	 public String getPSFontName(){

		return myBF.getPostscriptFontName();
     }
	 public String[] getSupportedEncodings(){

		return myBF.getCodePagesSupported();
    }
	 public String[][] getFontFullName(){

		return myBF.getFullFontName();
     }


}
