import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.Barcode;
import com.lowagie.text.pdf.Barcode128;
import com.lowagie.text.pdf.Barcode39;
import com.lowagie.text.pdf.BarcodeEAN;
import com.lowagie.text.pdf.BarcodeEANSUPP;
import com.lowagie.text.pdf.BarcodePostnet;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

/**
 * Wraps one iText Barcode with its bar and text colors. Every setter and getter except the three
 * color and barcode getters dereferences myBarCode, so a barcode type must have been created
 * first.
 */
public class PDFBarCode {

	private Barcode myBarCode = null; //The Bar Code is Stored here
	private Color   barColor = null; //The Bar Code color is stored here 
	private Color textColor    = null;
	private String   barType  = null; //Keep track of the type of the bar that we have created

	public Barcode getBarcode (){
		return myBarCode;
	}

	public Color getBarcodeColor (){
		return barColor;
	}
	
	public Color getBarTextColor (){
		return textColor;
	}
	//Creates the IText bar code object that matches the requested type
    public void createBarCode (String baseFont, String type,String sColor,String codeVal,float lheight,
                                boolean checksum,boolean startStopText,boolean guardBars){
                                	
    	try{
    		// Cleared first so an unrecognised type leaves myBarCode null instead of keeping the
    		// barcode from an earlier call.
    		myBarCode = null;
      	
    		//if the type of the bar code is not specified then we will use the default value -- Code39
    		if(type == null)
	  		type = "code39";
			// The type string is kept as passed, even when no branch below matches, and getCode
			// returns it upper-cased.
			this.barType = type;
			//Decide the type of the bar code and then proceed accordingly
			if(type.equalsIgnoreCase("code39") )
			{
				myBarCode = new Barcode39();
				myBarCode.setCode(codeVal);
			}
			if(type.equalsIgnoreCase("code39_ex") )
			{
				myBarCode = new Barcode39();
				myBarCode.setCode(codeVal);
				// Extended mode lets Code 39 encode full ASCII through character pairs.
				myBarCode.setExtended(true);
			}
			else	if(type.equalsIgnoreCase("code128") )
			{
				myBarCode = new Barcode128();
				myBarCode.setCode(codeVal);
			}
			else	if(type.equalsIgnoreCase("code128_UCC") )
			{
				myBarCode = new Barcode128();
				myBarCode.setCodeType(Barcode128.CODE128_UCC);
				myBarCode.setCode(codeVal);
			}
			else	if(type.equalsIgnoreCase("code128_RAW") )
			{
				myBarCode = new Barcode128();
				myBarCode.setCodeType(Barcode128.CODE128_RAW);
				myBarCode.setCode(codeVal);
			}
			else 	if(type.equalsIgnoreCase("EAN13"))
			{
				myBarCode = new BarcodeEAN();
				myBarCode.setCodeType(Barcode.EAN13);
				myBarCode.setCode(codeVal);
			}
			else 	if(type.equalsIgnoreCase("POSTNET"))
			{
				myBarCode = new BarcodePostnet();
				myBarCode.setCode(codeVal);
			}
			else 	if(type.equalsIgnoreCase("PLANET"))
			{
				myBarCode = new BarcodePostnet();
				myBarCode.setCodeType(Barcode.PLANET);
				myBarCode.setCode(codeVal);
			}
			else 	if(type.equalsIgnoreCase("EAN8"))
			{
				myBarCode = new BarcodeEAN();
				myBarCode.setCodeType(Barcode.EAN8);
				myBarCode.setCode(codeVal);
			}
			else 	if(type.equalsIgnoreCase("SUPP2"))
			{
				Barcode ean = new BarcodeEAN();
				ean.setCodeType(Barcode.EAN13);
				ean.setCode("9780201615883");
				Barcode supp = new BarcodeEAN();
				supp.setCodeType(Barcode.SUPP2);
				supp.setCode(codeVal);
				// The combined barcode draws the main EAN code followed by the supplement, and the
				// supplement carries codeVal.
				myBarCode = new BarcodeEANSUPP(ean, supp);
			}
			else 	if(type.equalsIgnoreCase("SUPP5"))
			{
				Barcode ean = new BarcodeEAN();
				ean.setCodeType(Barcode.EAN13);
				ean.setCode("9780201615883");
				Barcode supp = new BarcodeEAN();
				supp.setCodeType(Barcode.SUPP5);
				supp.setCode(codeVal);
				myBarCode = new BarcodeEANSUPP(ean, supp);
			}

			// Options are applied only when a type matched. Otherwise barColor keeps its value
			// from any earlier call.
			if(myBarCode != null)
			{
      	// set additional parameters
				myBarCode.setStartStopText(startStopText);
				myBarCode.setGenerateChecksum(checksum);
				myBarCode.setGuardBars(guardBars);
				myBarCode.setBarHeight(lheight);
				if(sColor != null)
				{
					//if the color code is not null then create a color based on the specified color and
					//keep it as the bar code color
					// Color.decode accepts decimal, "#" or "0x" hex and octal strings. A malformed
					// one throws NumberFormatException, so barColor is left unchanged.
					barColor  = Color.decode(sColor);
				}

			}
		}
		catch(Exception e){
        	// Failures are only printed and the caller gets no status. Check getBarcode()
        	// afterwards.
        	e.printStackTrace();
        	}
    }

	/**
	 * The int result is always 0 and carries no status.
	 */
	public int setBarHeight (float lheight)
	{
		myBarCode.setBarHeight(lheight);
		return(0);
	}

	public int setBarWidth (float width)
	{
		myBarCode.setX(width);
		return(0);
	}

	public int	setBaseline(float baseLine)
	{
		myBarCode.setBaseline(baseLine);
		return(0);
	}

	public int setShowChecksum(boolean showCheckSum)
	{
		myBarCode.setChecksumText(showCheckSum);
		return(0);

	}
	/**
	 * Returns 1 when the code was applied, and 0 when codeVal is null and the old code stays.
	 */
	public  int setCode(String codeVal)
	{
		if(codeVal != null)
		{
			myBarCode.setCode(codeVal);
			return 1;
		}
		return 0;
	}


	public int setFont(Font font)
	{
		if(font != null){
			// The text color is kept here rather than on the barcode and is read back through
			// getBarTextColor.
			myBarCode.setFont(font.getBaseFont());
			textColor = font.color();
			myBarCode.setSize(font.size());
		}
		return 0;
	}

	public int setGenerateChecksum(boolean checkSum)
	{
		myBarCode.setGenerateChecksum(checkSum);
		return 0;
	}


	public int setBarMultiplier(float barMul)
	{
		myBarCode.setN(barMul);
		return 0;
	}

	public int setTextSize(float size)
	{
			myBarCode.setSize(size);
			return 0;
	}

	public int setTextAlignment(String textAlign)
	{

			// Words other than left, center or right leave the alignment unchanged. A null
			// textAlign throws NullPointerException.
			if(textAlign.equalsIgnoreCase("left"))
   	   		myBarCode.setTextAlignment(Element.ALIGN_LEFT);
   	 			else
   	 				if(textAlign.equalsIgnoreCase("center"))
   							myBarCode.setTextAlignment(Element.ALIGN_CENTER);
   							else
   								if(textAlign.equalsIgnoreCase("right"))
   									myBarCode.setTextAlignment(Element.ALIGN_RIGHT);
   					return 0;

	}

	//Get Methods from here for Bar Code Objects
	public Rectangle getSize()
	{
		return myBarCode.getBarcodeSize();
	}

	public float getBarHeight()
	{
		return myBarCode.getBarHeight();
	}

	public float getBarWidth()
	{

		return myBarCode.getX();
	}

	public float getBaseline()
	{
		return myBarCode.getBaseline();
	}

	public String getCode()
	{
		// Throws NullPointerException if createBarCode never ran, since barType is set only there.
		return barType.toUpperCase();
	}

	public int getType()
	{
		return myBarCode.getCodeType();
	}

	public BaseFont getFont()
	{
		return myBarCode.getFont();
	}

	public float getBarMultiplier()
	{
		return myBarCode.getN();
	}

	public float getTextSize()
	{
		return myBarCode.getSize();
	}

	public int getTextAlignment()
	{
		return myBarCode.getTextAlignment();
	}

	public boolean showChecksum()
	{

		return myBarCode.isChecksumText();
	}

	public boolean generateChecksum()
	{

		return myBarCode.isGenerateChecksum();
	}
	public boolean showEANGuardBars()
	{

		return myBarCode.isGuardBars();
	}

	public boolean showCode39StartStop()
	{
		return myBarCode.isStartStopText();
	}


}
