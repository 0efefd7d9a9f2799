/*
 * Wraps an iText Document in a stateful facade that builds one PDF or RTF document in an in-memory
 * buffer through simple calls, most of which return 0 on success and 1 on failure after printing
 * the error. Callers set page size, margins and metadata, call createDoc to bind a PdfWriter or
 * RtfWriter to the buffer, call openDoc, add text, chapters, lists, images, vector drawings,
 * barcodes and form fields, and finish with closeDoc or getPDFString. State is shared between
 * calls: a default font serves every method given no font, the last paragraph is reused by
 * chapters and sections, and one Graphic object carries the drawing path and colours. Radio groups
 * are kept by name so later buttons join the same group. Form fields and direct drawing depend on
 * the PDF writer and openDoc, and in RTF mode the form methods return 1.
 */
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Graphic;
import com.lowagie.text.Header;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Section;
import com.lowagie.text.Table;
import com.lowagie.text.Watermark;
import com.lowagie.text.pdf.Barcode;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfAcroForm;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.rtf.RtfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.Hashtable;

/**
 * One instance builds one document; its fields carry the writer, the buffer and the per-document
 * defaults from one call to the next.
 */
public class PDFDoc {
	/**
	 * The single document every method adds to; it is created only in the constructor, so a new
	 * PDFDoc is needed for each new document.
	 */
	Document myDocument = null;
	Header myHeader = null;
	/**
	 * Last paragraph built by docAddParagraph; docAddChapter and docAddSection add this same
	 * object, so they always use the most recent paragraph.
	 */
	Paragraph myParagraph = null;
	Section mySection = null;
	Chapter myChapter = null;
	/**
	 * One Graphic shared by all drawing methods, so line width, colours and the current point set
	 * by one call carry over to later ones.
	 */
	Graphic myGraphics = null;
	/**
	 * Default font for any method called without a font; replaced by setFont and recoloured by
	 * setDocColor.
	 */
	Font mygFont = null;
	/**
	 * Receives everything the writer produces; closeDoc copies it to the file and getPDFString
	 * turns it into a String.
	 */
	ByteArrayOutputStream bos= null;
	/**
	 * Target file for closeDoc; while it stays null, closeDoc writes no file.
	 */
	String strFileName = null;
	/**
	 * Null until createDoc binds a PdfWriter, and null again for RTF; every form-field method
	 * returns 1 while it is null.
	 */
	PdfAcroForm acroForm = null;
	/**
	 * Maps a radio group name to its PdfFormField, so addRadButton calls with the same name share
	 * one group and addRadGroup can find it later.
	 */
	Hashtable htRg = null;
	/**
	 * Direct content of the PDF writer, set only by openDoc; docDrawText, pdfToString and
	 * addBarcode read it.
	 */
	PdfContentByte cb = null;
	PdfWriter pdfwriter = null;
	RtfWriter rtfwriter = null;
	
	/**
	 * Copies of the metadata strings handed to the document, kept so the getters can return them.
	 */
	String author=null;
	String title=null;
	String subject=null;
	String keywords=null;
	String creator=null;

	/**
	 * Set by createDoc when RTF output is chosen; getDocFormat reports from it.
	 */
	boolean bRtf=false;

	
	/**
	 * Only allocates the document and the shared helpers; no writer is attached until createDoc,
	 * so the buffer stays empty until then.
	 */
	public PDFDoc()
	{
		myDocument = new Document();
		myGraphics = new Graphic();
		mygFont = new Font();
		bos= new ByteArrayOutputStream();
		htRg = new Hashtable();
	}

	public Document getDocument()
	{
		return myDocument;
	}

	
	public int setFont(Font theFont) throws Exception 
	{
		int rval = 0;
		mygFont=theFont;
		return rval;
	}

	public int setDocColor(String sHex)
	{
		int rval = 0;
		// Color.decode follows Integer.decode, so hex needs a '#' or '0x' prefix: '#ff0a00' gives
		// red 255, green 10, blue 0, while 'ff0a00' throws NumberFormatException, which is not
		// caught here.
		mygFont.setColor(Color.decode(sHex));
		return rval;
	}


	/**
	 * Returns null when there is no default font or the font has no colour; otherwise the
	 * six-digit hex form from toHexStr.
	 */
	public String getDocColor()
	{
		Color cr=null;
		if (mygFont!=null)
		{
			cr = mygFont.color();
		}
		String sHex=null;
		if (cr!=null)
		{
			sHex = toHexStr(cr);
		}
		return sHex;
	}

	public String toHexStr(Color theColor)
	{
		// Integer.toHexString gives lowercase digits without leading zeros, so values below 16
		// come out as one digit.
		String red = Integer.toHexString(theColor.getRed());
		String green = Integer.toHexString(theColor.getGreen());
		String blue = Integer.toHexString(theColor.getBlue());
		
		// Each one-digit component is padded to two; Color(255, 10, 0) gives 'ff', '0a' and '00',
		// joined as 'ff0a00' with no '#' prefix.
		if (red.length()!=2) red = new StringBuffer().append("0").append(red).toString();
		if (green.length() != 2) green = new StringBuffer().append("0").append(green).toString();
		if (blue.length() != 2) blue = new StringBuffer().append("0").append(blue).toString();
		return new StringBuffer().append(red).append(green).append(blue).toString();
	}


	/**
	 * Binds a writer to the shared document and buffer and returns 1 only on DocumentException; it
	 * must come before openDoc, because openDoc takes the direct content from the writer set here.
	 */
	public int createDoc(String theFileName, String theWatermark, float watermarkPosX, float watermarkPosY, String sType)
	{
		int rval = 0;
		try 
		{
		  // A null file name keeps any earlier name, so closeDoc still writes to it.
		  if (theFileName!=null)
		  {
			strFileName = theFileName;
		  }

		  //if File Format is RTF then RtfWriter will be called;
		  //otherwise it will be PdfWriter
		  if (sType!=null && sType.equalsIgnoreCase("RTF"))
		  {
			 rtfwriter = RtfWriter.getInstance(myDocument, bos);
			 // RTF has no AcroForm, so acroForm is cleared and every form-field method will return
			 // 1.
			 acroForm=null;
			 bRtf=true;
		  }
		  else
		  {
		  	pdfwriter = PdfWriter.getInstance(myDocument, bos );
			// The form is taken from the writer here so that the field methods can add to it
			// without further setup.
			acroForm = pdfwriter.getAcroForm();
		  }

		// The watermark exists only for PDF output. The direct content is taken in openDoc.
		if (!bRtf)
		{
		 if (theWatermark!=null)
		 {
		 	docAddWatermark(theWatermark, watermarkPosX, watermarkPosY); 
		 }
		} 

		}
		catch(DocumentException de) 
		{
		 System.err.println(de.getMessage());
		 rval=1;
		}
		return rval;
	}

	public String getPDFString()
	{
		// Closing first makes the writer flush all output into bos; the bytes are then decoded
		// with the platform default charset.
		myDocument.close();
		return bos.toString();
	}


	/**
	 * The writer hands out its direct content only once the document is open, so cb is taken
	 * here, for PDF output only.
	 */
	public void openDoc()
	{
		myDocument.open();
		if (pdfwriter!=null) cb = pdfwriter.getDirectContent();
	}


	public void closeDoc()
	{
	   try
	   {
		// Closing first lets the writer finish its output in bos before the bytes are copied.
		myDocument.close();

		if (strFileName!=null)
		{
			// A file is written only when createDoc received a name; the finally block closes the
			// stream even if writeTo fails.
			FileOutputStream fos = new FileOutputStream(strFileName);
			try
			{
				bos.writeTo(fos);
			}
			finally
			{
				fos.close();
			}
		}
	   }catch(Exception e)
	   {
	 		// Every failure is printed, and the caller receives no status.
	 		e.printStackTrace();
	   }
	}

	public String pdfToString()
	{
		byte[] data = null;
		String thePDF = null;
		try
		{
		 // Serialises only the content stream gathered in cb, not the whole document; cb is null
		 // until openDoc and stays null for RTF.
		 data = cb.toPdf(null);
	
		 thePDF = new String(data, "UTF8");	
		}
		catch(UnsupportedEncodingException uee)
		{
			uee.printStackTrace();
		}
		return(thePDF);
	}

	public int setPageSize(Rectangle theRectangle)
	{
		myDocument.setPageSize(theRectangle);	
		return(0);
	}


	public int setPageSize(String sPageSize)
	{
		//Set the Page Size
		Rectangle pageSize=PageSize.A4;
		
		if (sPageSize.equalsIgnoreCase("LETTER"))
		{
			pageSize=PageSize.LETTER;
		}
		else if (sPageSize.equalsIgnoreCase("NOTE"))
		{
			pageSize=PageSize.NOTE;
		}
		else if (sPageSize.equalsIgnoreCase("LEGAL"))
		{
			pageSize=PageSize.LEGAL;
		}
		else if (sPageSize.equalsIgnoreCase("A0"))
		{
			pageSize=PageSize.A0;
		}
		else if (sPageSize.equalsIgnoreCase("A1"))
		{
			pageSize=PageSize.A1;
		}
		else if (sPageSize.equalsIgnoreCase("A2"))
		{
			pageSize=PageSize.A2;
		}
		else if (sPageSize.equalsIgnoreCase("A3"))
		{
			pageSize=PageSize.A3;
		}
		else if (sPageSize.equalsIgnoreCase("A4"))
		{
			pageSize=PageSize.A4;
		}
		else if (sPageSize.equalsIgnoreCase("A5"))
		{
			pageSize=PageSize.A5;
		}
		else if (sPageSize.equalsIgnoreCase("A6"))
		{
			pageSize=PageSize.A6;
		}
		else if (sPageSize.equalsIgnoreCase("A7"))
		{
			pageSize=PageSize.A7;
		}
		else if (sPageSize.equalsIgnoreCase("A8"))
		{
			pageSize=PageSize.A8;
		}
		else if (sPageSize.equalsIgnoreCase("A9"))
		{
			pageSize=PageSize.A9;
		}
		else if (sPageSize.equalsIgnoreCase("A10"))
		{
			pageSize=PageSize.A10;
		}
		else if (sPageSize.equalsIgnoreCase("B0"))
		{
			pageSize=PageSize.B0;
		}
		else if (sPageSize.equalsIgnoreCase("B1"))
		{
			pageSize=PageSize.B1;
		}
		else if (sPageSize.equalsIgnoreCase("B2"))
		{
			pageSize=PageSize.B2;
		}
		else if (sPageSize.equalsIgnoreCase("B3"))
		{
			pageSize=PageSize.B3;
		}
		else if (sPageSize.equalsIgnoreCase("B4"))
		{
			pageSize=PageSize.B4;
		}
		else if (sPageSize.equalsIgnoreCase("B5"))
		{
			pageSize=PageSize.B5;
		}
		else if (sPageSize.equalsIgnoreCase("ARCH_E"))
		{
			pageSize=PageSize.ARCH_E;
		}
		else if (sPageSize.equalsIgnoreCase("ARCH_D"))
		{
			pageSize=PageSize.ARCH_D;
		}
		else if (sPageSize.equalsIgnoreCase("ARCH_C"))
		{
			pageSize=PageSize.ARCH_C;
		}
		else if (sPageSize.equalsIgnoreCase("ARCH_B"))
		{
			pageSize=PageSize.ARCH_B;
		}
		else if (sPageSize.equalsIgnoreCase("ARCH_A"))
		{
			pageSize=PageSize.ARCH_A;
		}
		else if (sPageSize.equalsIgnoreCase("FLSA"))
		{
			pageSize=PageSize.FLSA;
		}
		else if (sPageSize.equalsIgnoreCase("FLSE"))
		{
			pageSize=PageSize.FLSE;
		}
		else if (sPageSize.equalsIgnoreCase("HALFLETTER"))
		{
			pageSize=PageSize.HALFLETTER;
		}
		else if (sPageSize.equalsIgnoreCase("_11X17"))
		{
			pageSize=PageSize._11X17;
		}
		else if (sPageSize.equalsIgnoreCase("LEDGER"))
		{
			pageSize=PageSize.LEDGER;
		}

		myDocument.setPageSize(pageSize);
		return(0);
	}

	/**
	 * Values are in points, in the same left, right, top, bottom order that getDocMargins returns.
	 */
	public int setMargins(float left, float right, float top, float bottom)
	{
		myDocument.setMargins(left, right, top, bottom);
		return(0);
	}


	public int setHeader(String sHeader)
	{
		Phrase thePhrase = new Phrase(sHeader);
		// The false flag means the header carries no page number, only the given text.
		HeaderFooter footer = new HeaderFooter(thePhrase, false);
		myDocument.setHeader(footer);
		return(0);
	}

	public int setUseDate()
	{
		int rval=0;
		// Any exception from addCreationDate becomes 1, whereas setDocCreationDate relies on the
		// boolean result instead.
		try
		{
			myDocument.addCreationDate();
		}catch(Exception e)
		{
			rval = 1;
		}
		return rval;
	}


	public int setCompress(boolean compress)
	{
		int rval=0;
		// Document.compress is static, so this switches compression for every document in the same
		// JVM, not just this one.
		Document.compress=compress;
		return rval;
	}

	public int setDocTitle(String theTitle)
	{
		int rval = 0;
		// Null returns 1 and leaves the stored title unchanged; the field is set before addTitle,
		// so getDocTitle returns the new value even when addTitle reports false.
		if (theTitle!=null)
		{
		   title = theTitle;
		   if (!myDocument.addTitle(title))
		   {
			rval = 1;
		   }
		}
		else
		{
			rval=1;
		}
		return rval;
	}

	public int setDocSubject(String theSubject)
	{
		int rval = 0;
		// Same rules as setDocTitle: null returns 1 without change, and a false result from
		// addSubject also gives 1.
		if (theSubject!=null)
		{
		   subject = theSubject;
		   if (!myDocument.addSubject(subject))
		   {
			rval = 1;
		   }
		}
		else
		{
			rval=1;
		}
		return rval;
	}

	public int setDocAuthor(String theAuthor)
	{
		int rval = 0;
		// Same rules as setDocTitle, applied to the author.
		if (theAuthor!=null)
		{
		   author = theAuthor;
		   if (!myDocument.addAuthor(author))
		   {
			rval = 1;
		   }
		}
		else
		{
			rval=1;
		}
		return rval;
	}

	public int setDocKeywords(String theKeywords)
	{
		int rval = 0;
		// Same rules as setDocTitle, applied to the keywords.
		if (theKeywords!=null)
		{
		   keywords = theKeywords;
		   if (!myDocument.addKeywords(keywords))
		   {
			rval = 1;
		   }
		}
		else
		{
			rval=1;
		}
		return rval;
	}

	public int setDocCreator(String theCreator)
	{
		int rval = 0;
		// Same rules as setDocTitle, applied to the creator.
		if (theCreator!=null)
		{
		   creator = theCreator;
		   if (!myDocument.addCreator(creator))
		   {
			rval = 1;
		   }
		}
		else
		{
			rval=1;
		}
		return rval;
	}

	public String getDocCreator()
	{
		return creator;
	}

	public String getDocAuthor()
	{
		return author;
	}


	public String getDocTitle()
	{
		return title;
	}

	public String getDocKeywords()
	{
		return keywords;
	}

	public String getDocSubject()
	{
		return subject;
	}

	public int setDocCreationDate()
	{
		int rval = 0;
		// A false result from addCreationDate is reported as 1; exceptions are not caught here.
		if (!myDocument.addCreationDate())
		{
			rval = 1;
		}
		return rval;
	}
		

	public float[] getDocMargins()
	{
		// Order matches setMargins: left, right, top, bottom.
		float[] allMargins = new float[4];
		allMargins[0] = myDocument.leftMargin();
		allMargins[1] = myDocument.rightMargin();
		allMargins[2] = myDocument.topMargin();
		allMargins[3] = myDocument.bottomMargin();
		return allMargins;
	}

	public int[] getDocSize()
	{
		int[] rval = new int[2];
		Rectangle rPageSize = myDocument.getPageSize(); 
		if (rPageSize!=null)
		{
			// Sizes are cast to int, dropping fractions; LETTER gives {612, 792}. A null page size
			// returns null instead of an array.
			rval[0] = (int) rPageSize.width(); //get width of doc
			rval[1] = (int) rPageSize.height();//get height of doc
		}
		else rval=null;
		return rval;
	}

	public String getDocFormat()
	{
	  if (bRtf)
	  {
		return "RTF"; 
	  }
	  else
	  {
		return "PDF"; 
	  }
	}

	public String[] getDocHeaders()
	{
		String[] theHeaders = {getDocCreator(),getDocAuthor(),getDocTitle(),getDocSubject(),getDocKeywords()};
		return theHeaders;
	}

	/**
	 * theHeader names one of the five headers of getDocHeaders, in any case. Any other name gives
	 * null.
	 */
	public String getDocHeader(String theHeader)
	{
		String rval = null;
		String[] theNames = {"creator","author","title","subject","keywords"};
		String[] theHeaders = getDocHeaders();
		for (int j=0;j<theNames.length;j++)
		{
			// The five names are distinct, so at most one index matches; 'TITLE' matches index 2
			// and returns the stored title.
			if (theNames[j].equalsIgnoreCase(theHeader)) rval = theHeaders[j];
		}
		return rval;
	}

	public int getDocPageNumber()
	{
		int rval = 0;
		rval = myDocument.getPageNumber();
		return rval;
	}


	public int setDocPageNumber(int newPageNumber)
	{
		int rval = 0;
		myDocument.setPageCount(newPageNumber);
		return rval;
	}



	/**
	 * Adds one linked or plain chunk of text, using the given font, else the default font.
	 */
	public int docAddText(String theText,  Font theFont, String theAnchor, String theLgoto, String theDest, String theRemoteDest)
	{
		int i=0;
		try
		{
		   Font vFont=null;
		   if (theFont!=null) vFont=theFont;
		   else if (mygFont!=null) vFont=mygFont;
		   
		   Chunk theChunk = new Chunk(theText);
		  
		   theChunk.setFont(vFont);
		   // Only one link kind is applied: a non-empty anchor wins; otherwise a destination
		   // without a remote file becomes a local goto, and a destination with one becomes a
		   // remote goto into that file. Example: anchor '' and destination 'sec2' with remote
		   // null give a local goto to 'sec2'.
		   if (theAnchor!=null && theAnchor.length()>0)
		   {
			theChunk.setAnchor(theAnchor);
		   }
		   else if (theDest!=null && (theRemoteDest==null || theRemoteDest.length()<=0))
		   {
			theChunk.setLocalGoto(theDest);
		   }
		   else if (theDest!=null && theRemoteDest!=null && theRemoteDest.length()>0)
		   {
		   	theChunk.setRemoteGoto(theRemoteDest, theDest);
		   }

		   
		   // Independently of any link, theLgoto names this chunk as a destination that other
		   // local gotos can target.
		   if (theLgoto!=null) 
			theChunk.setLocalDestination(theLgoto);
		   //Adds this chunk to the document
		   myDocument.add(new Phrase(theChunk));
		}
		catch(Exception de){ de.printStackTrace(); i=1;}
		return i;
	}


	public int docAddPhrase(String theText,  float theLeading, Font theFont, String theAnchor, String theLgoto, String theDest, String theRemoteDest)
	{
		int i=0;
		try
		{
		   Font vFont=null;
		   if (theFont!=null) vFont=theFont;
		   else if (mygFont!=null) vFont=mygFont;
		   
		   Phrase thePhrase = null;
			// With no font at all the Phrase uses its default font; leading is the distance
			// between baselines in points.
			if (vFont!=null) thePhrase=new Phrase(theText, vFont);
			else thePhrase=new Phrase(theText);
		   thePhrase.setLeading(theLeading);
		   myDocument.add(thePhrase);
		}
		catch(Exception de){ de.printStackTrace(); i=1;}
		return i;
	}


	public int docAddParagraph(String theParagraph, float theLeading, float theIndentRight, float theIndentLeft, String theAlign, Font theFont,String theLKey, String theLFlags, String theLDest, String theDepth)
	{
		int i=0;
		try
		{

			Font vFont=null;
			if (theFont!=null) vFont=theFont;
			else if (mygFont!=null) vFont=mygFont;

			// The paragraph is stored in myParagraph, not just added, because docAddChapter and
			// docAddSection reuse it.
			if (vFont!=null) myParagraph=new Paragraph(theLeading, theParagraph, vFont);
			else myParagraph = new Paragraph(theLeading, theParagraph);


			if(theAlign!="") myParagraph.setAlignment(theAlign);
			
			// Indents are applied only when positive; zero or negative values leave the
			// paragraph's default indentation.
			if (theIndentLeft>0) myParagraph.setIndentationLeft(theIndentLeft);
			if (theIndentRight>0) myParagraph.setIndentationRight(theIndentRight);
			myDocument.add(myParagraph);
		}
		catch(Exception de){ de.printStackTrace(); i=1;}
		return i;
	}

	
	/**
	 * Draws text at absolute page coordinates through cb, so it needs openDoc and PDF output; a
	 * null cb raises an exception that is caught and gives 1.
	 */
	public int docDrawText(String theText,  Font theFont, float posY, float posX, float txMatrix, float tyMatrix, float newLeading, String theLKey)
	{
		int i=0;
		try
		{
			float fontSize=0;
			Font theTmpFont=null;
			BaseFont bf=null;

			if (theFont==null) theTmpFont=mygFont;		
			else theTmpFont= theFont;

			if (theTmpFont!=null)
			{
				bf = theTmpFont.getBaseFont();
				fontSize = theTmpFont.size();
			}

		        // Leading is applied even when the text itself is not drawn.
		        if (newLeading>0)
			{ 
				cb.setLeading(newLeading);
			}		

			// Both coordinates must be positive. posY comes before posX in the arguments.
			if (posY>0 && posX>0 && bf!=null)
			{
				cb.beginText();
				cb.setFontAndSize(bf, fontSize);
				// Moves the text origin to (posX, posY), measured in points from the lower-left
				// corner of the page.
				cb.setTextMatrix(posX, posY);
				cb.showText(theText);
				cb.endText();
			}
		}
		catch(Exception de){ de.printStackTrace(); i=1;}
		return i;
	}


	/**
	 * Needs a prior docAddChapter for myChapter. It adds the last paragraph from docAddParagraph
	 * under a depth-1 section title, to the chapter and, since the chapter is already in the
	 * document, to the document as well.
	 */
	public int docAddSection(String theSection, Font theFont, String theNumberDepth,String theIndentTop, String theIndentBottom, String theIndentLeft)
	{
		int i=0;
		try
		{
			Paragraph myTitle=null;

			Font vFont=null;
			if (theFont!=null) vFont=theFont;
			else if (mygFont!=null) vFont=mygFont;
			   
			if (vFont!=null) myTitle= new Paragraph(theSection,vFont);		
			else myTitle= new Paragraph(theSection);
			// Without a prior docAddChapter myChapter is null; the NullPointerException is caught
			// and the method returns 1.
			mySection = myChapter.addSection(myTitle,1);
			mySection.add(myParagraph);
			myDocument.add(mySection);
		}
		catch(Exception de){ de.printStackTrace(); i=1;}
		return i;
	}

	public int docAddChapter(String theChapter, int theNumber, Font theFont, String theNumberDepth,String theIndentTop, String theIndentBottom, String theIndentLeft)
	{
		int i=0;
		try
		{
			// The chapter is kept in myChapter for later docAddSection calls, with the latest
			// paragraph from docAddParagraph as its body.
			myChapter = new Chapter(theChapter,theNumber);
			myChapter.add(myParagraph);
			myDocument.add(myChapter);
		}
		catch(Exception de){ de.printStackTrace(); i=1;}
		return i;
	}

	public int docAddList(String[] theItems, String theType, Font theFont, String theKey, String theFlags, String theDest, String theDepth)
	{
		int i=0;
		try
		{
		   ListItem anItem=null;
		   List thisList=null;
		   // Null type means numbered; 'Letter' gives a lettered list, and any other value is
		   // numbered too. The 10 is the indent reserved for the item symbol.
		   if (theType==null)theType="Number";
       		   if (theType.equalsIgnoreCase("Number"))
		   {
			thisList= new List(true, 10);
		   }
		   else if (theType.equalsIgnoreCase("Letter"))
		   {
			thisList= new List(false, true, 10);
		   }
		   else
		   {
			thisList=new List(true,10);
		   }
		   
		   // Items keep the array order; a null array throws NullPointerException, which
		   // propagates because only DocumentException is caught.
		   for(int j=0;j<theItems.length;j++)
		   {
				anItem = new ListItem(theItems[j]);
				thisList.add(anItem);
		   }
		   myDocument.add(thisList);
		}
		catch(DocumentException de){ de.printStackTrace(); i=1;}
		return i;
	}


	public int docAddImage(String theImageName, float positionX, float positionY)
	{
		int rval=0;
		try
		{
		   // The image is loaded from the given file name or URL and placed at absolute page
		   // coordinates measured from the lower-left corner.
		   Image theImage = Image.getInstance(theImageName);
		   theImage.setAbsolutePosition(positionX, positionY);
		   myDocument.add(theImage);
		}
		catch(MalformedURLException ue){ue.printStackTrace(); rval=1;}
		catch(DocumentException de) { de.printStackTrace(); rval=1;}
		catch(IOException ioe) { ioe.printStackTrace(); rval=1;}

		return rval;
	}

	public int docAddWatermark(String theWatermark, float watermarkPosX, float watermarkPosY)
	{
		int rval=0;
		try
		{ 
		   // createDoc calls this before openDoc; any failure, including an image that cannot be
		   // read, gives 1.
		   Image watermark = Image.getInstance(theWatermark);
		   Watermark theWaterMark = new Watermark(watermark, watermarkPosX, watermarkPosY);
		   myDocument.add(theWaterMark);
		}
		catch(Exception e) 
		{
			e.printStackTrace();
	    		rval=1;
		}
	return rval;
	}

	public int docAddPage()
	{
		int rval = 0;
		try
		{
		  // A false result from newPage also counts as a failure.
		  if (!myDocument.newPage()) rval=1;
		}
		catch(Exception e) 
		{
			e.printStackTrace();
	    		rval=1;
		}
	return rval;
	}


	public int getElementType()
	{
		int rval=0;
		return rval;
	}
	
	
	public int getElement()
	{
		int rval=0;
		return rval;
	}

	public String getElementCount()
	{
		String rval = null;
		return rval;
	}

	public int docSetLineWidth(float dlWidth)
	{
		int rval = 0;
		// The width stays on the shared Graphic and applies to every later stroke.
		myGraphics.setLineWidth(dlWidth);
		return rval;
	}

	public int docLine(float x1, float y1, float x2, float y2)
	{
		int rval=0;
		try
		{
		   // Each call starts its own subpath at (x1, y1), strokes it, then adds the shared
		   // Graphic to the document.
		   myGraphics.moveTo(x1, y1);
		   myGraphics.lineTo(x2, y2);
		   myGraphics.stroke();
		   myDocument.add(myGraphics);
		}
		catch(DocumentException de){ de.printStackTrace(); rval=1;}
		return rval;
	}

	/**
	 * Continues from the current point left by docMoveTo or an earlier docLineTo.
	 */
	public int docLineTo(float posX, float posY)
	{
		int rval = 0;
		try
		{
		   myGraphics.lineTo(posX, posY);
		   myGraphics.stroke();
		   // The stroke ends the path, so the end point is made the current point again.
		   myGraphics.moveTo(posX, posY);
		   myDocument.add(myGraphics);
		}
		catch(DocumentException de){ de.printStackTrace(); rval=1;}
		return rval;
	}


	public int docRect(float x, float y, float width, float height )
	{
		int rval=0;
		try
		{
		   // (x, y) is the lower-left corner; positive width and height extend right and up.
		   myGraphics.rectangle(x, y, width, height);
		   myGraphics.stroke();
		   myDocument.add(myGraphics);
		}
		catch(DocumentException de){ de.printStackTrace(); rval=1;}
		return rval;
	}


	public int docMoveTo(float posX, float posY)
	{
		int rval=0;
		// Only sets the current point; nothing reaches the document until a drawing call adds
		// myGraphics.
		myGraphics.moveTo(posX, posY);
		return rval;
	}

	/**
	 * Adds the caller's object directly; exceptions propagate instead of becoming 1, so a returned
	 * value is always 0.
	 */
	public int addGraphics(Graphic gr) throws Exception
	{
		int rval = 0;
		myDocument.add(gr);
		return rval;
	}


	public int addTable(Table tbl) throws Exception
	{
		int rval = 0;
		myDocument.add(tbl);
		return rval;
	}


	/**
	 * Needs PDF output and a prior openDoc, since both cb and pdfwriter are used; a PDFBarCode
	 * whose getBarcode gives null adds nothing and still returns 0.
	 */
	public int addBarcode(PDFBarCode theBarcode, float posX, float posY) throws Exception
	{
		int rval = 0;
		Barcode myBarcode=theBarcode.getBarcode();
		if (myBarcode!=null)
		{
			// The image is rendered from cb in the bar and text colours supplied by PDFBarCode,
			// then placed on the direct content and also added to the document.
			Image barcodeImage = myBarcode.createImageWithBarcode(cb, theBarcode.getBarcodeColor(), theBarcode.getBarTextColor());
			barcodeImage.setAbsolutePosition(posX, posY);
			pdfwriter.getDirectContent().addImage(barcodeImage);
			myDocument.add(barcodeImage);
		}
		return rval;
	}

	public int docCurveTo(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		int rval = 0;
		try
		{
		   // (x1, y1) serves as both the start point and the first control point; the curve ends
		   // at (x3, y3), with (x2, y2) as the second control point.
		   myGraphics.moveTo(x1, y1);
		   myGraphics.curveTo(x1, y1, x2, y2, x3, y3);
		   myGraphics.stroke();
		   myDocument.add(myGraphics);
		}
		catch(DocumentException de){ de.printStackTrace(); rval=1;}
		return rval;
	}

	public int docCircle(float centerX, float centerY, float radius)
	{
		int rval = 0;
		try
		{
		   // Strokes a full circle around the centre using the current stroke colour and line
		   // width.
		   myGraphics.circle(centerX, centerY, radius);
		   myGraphics.stroke();
		   myDocument.add(myGraphics);
		}
		catch(DocumentException de){ de.printStackTrace(); rval=1;}
		return rval;
	}


	/**
	 * The arc's bounding box is built from the centre and the radius. Example: centre (100, 100)
	 * with radius 20 gives box (80, 80)-(120, 120). Angles are in degrees.
	 */
	public int docArc(float centerX, float centerY, float radius, float startAngle, float extent)
	{
		int rval = 0;
		try
		{
		   float x1 = (centerX - radius);
		   float y1 = (centerY - radius);
		   float x2 = ((2*radius) + x1);
		   float y2 = ((2*radius) + y1);
		   myGraphics.arc(x1,y1,x2,y2, startAngle, extent);
		   myGraphics.stroke();
		   myDocument.add(myGraphics);
		}
		catch(DocumentException de){ de.printStackTrace(); rval=1;}
		return rval;
	}
		
		
	public int docClosePathFillStroke()	
	{
		int rval = 0;
		// Closes the current path, fills it with the fill colour and strokes it; this method
		// itself never adds myGraphics to the document.
		myGraphics.closePathFillStroke();
		myGraphics.stroke();
		return rval;
	}

	public int docSetGrayFill(float gray)
	{
		int rval = 0;
		// Gray runs from 0 (black) to 1 (white), as in PDF, and applies to later fills of the
		// shared Graphic.
		myGraphics.setGrayFill(gray);
		return rval;
	}


	public int docSetGrayStroke(float gray)
	{
		int rval = 0;
		myGraphics.setGrayStroke(gray);
		return rval;
	}


	public int docSetRGBColorFillF(float red, float green, float blue)
	{
		int rval = 0;
		// Components are floats from 0 to 1, not 0 to 255.
		myGraphics.setRGBColorFillF(red, green, blue);
		return rval;
	}


	public int docSetRGBColorStrokeF(float red, float green, float blue)
	{
		int rval = 0;
		myGraphics.setRGBColorStrokeF(red, green, blue);
		return rval;
	}

	public int docSetCMYKColorFillF(float cyan, float magenta, float yellow, float black)
	{
		int rval = 0;
		// CMYK components also run from 0 to 1.
		myGraphics.setCMYKColorFillF(cyan, magenta, yellow, black);
		return rval;
	}

	public int docSetCMYKColorStrokeF(float cyan, float magenta, float yellow, float black)
	{
		int rval = 0;
		myGraphics.setCMYKColorStrokeF(cyan, magenta, yellow, black);
		return rval;
	}

	/**
	 * Shared pattern of the field methods: without an AcroForm they return 1 at once; otherwise
	 * the given font, else the default font, supplies base font and size, and (fX1, fY1) and (fX2,
	 * fY2) are the lower-left and upper-right corners of the field.
	 */
	public int addTextField(String fieldName, String fieldValue, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
		{
		   try
		   {
			BaseFont bf = null;	
			float fontSize=0;
			if (theFont!=null)
			{
				bf = theFont.getBaseFont();
				fontSize = theFont.size();
			}
			else
			{
				bf = mygFont.getBaseFont();
				fontSize = mygFont.size();
			}

			acroForm.addSingleLineTextField(fieldName, fieldValue, bf, fontSize, fX1, fY1, fX2, fY2 );
		   }
		   catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}

	
	/**
	 * Same checks and font choice as addTextField, but creates a single-line password field.
	 */
	public int addPasswordField(String fieldName, String fieldValue, Font theFont, float fX1, float fY1, float fX2, float fY2)  
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
		{
			try
			{
				BaseFont bf = null;	
				float fontSize=0;
	
				if (theFont!=null)
				{
					bf = theFont.getBaseFont();
					fontSize = theFont.size();
				}
				else
				{
					bf = mygFont.getBaseFont();
					fontSize = mygFont.size();
				}

				acroForm.addSingleLinePasswordField(fieldName, fieldValue, bf, fontSize, fX1, fY1, fX2, fY2 ); 
			}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}


	/**
	 * Same checks and font choice as addTextField, but the field accepts several lines.
	 */
	public int addTextAreaField(String fieldName, String fieldValue, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;

		if (acroForm==null)
		{
			rval=1;
		}
		else
	    	{
			try
			{
		  		BaseFont bf = null;	
		
		  		float fontSize=0;
		
		  		if (theFont!=null)
		  		{
		   			 bf = theFont.getBaseFont();
		   			 fontSize = theFont.size();
		  		}
		  		else
		  		{
		  			 bf = mygFont.getBaseFont();
		   			fontSize = mygFont.size();
		  		}
		
				acroForm.addMultiLineTextField(fieldName, fieldValue, bf, fontSize, fX1, fY1, fX2, fY2);
			}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}

	/**
	 * Check boxes need no font; checkStatus sets whether the box starts checked, and checkValue is
	 * the value it holds when checked.
	 */
	public int addCheckBoxField(String fieldName, String checkValue, boolean checkStatus, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
		{
			try
			{
				acroForm.addCheckBox(fieldName, checkValue, checkStatus, fX1, fY1, fX2, fY2);
			}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}

	/**
	 * Builds a combo box from plain item strings, with fieldValue as its preset value.
	 */
	public int addComboBoxField(String fieldName, String[] fieldItems, String fieldValue, boolean addBlankFirst, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
		{
		   try
		   {
			BaseFont bf = null;	
			float fontSize=0;
			if (theFont!=null)
			{
				bf = theFont.getBaseFont();
				fontSize = theFont.size();
			}
			else
			{
				bf = mygFont.getBaseFont();
				fontSize = mygFont.size();
			}

			acroForm.addComboBox(fieldName,fieldItems,fieldValue, addBlankFirst, bf, fontSize, fX1,fY1,fX2,fY2);
		  
		   }
		   catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}

	/**
	 * Overload taking the options as a two-dimensional array of shown and export strings instead
	 * of plain items.
	 */
	public int addComboBoxField(String fieldName, String[][] arrayShowExport, String fieldValue, boolean addBlankFirst, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
		{
	          try
	          {
			BaseFont bf = null;	
			float fontSize=0;
			if (theFont!=null)
			{
				bf = theFont.getBaseFont();
				fontSize = theFont.size();
			}
			else
			{
				bf = mygFont.getBaseFont();
				fontSize = mygFont.size();
			}

			acroForm.addComboBox(fieldName, arrayShowExport, fieldValue, addBlankFirst, bf, fontSize, fX1,fY1,fX2,fY2);
	          }
	          catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}


	/**
	 * Builds a selection list from plain item strings, with the same checks and font choice as
	 * addTextField.
	 */
	public int addSelectListField(String fieldName, String[] fieldItems, String fieldValue, boolean addBlankFirst, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;

		if (acroForm==null)
		{
			rval=1;
		}
		else
		{
			try
			{
				BaseFont bf = null;	
				float fontSize=0;
			
				if (theFont!=null)
				{
					bf = theFont.getBaseFont();
					fontSize = theFont.size();
				}
				else
				{
				      bf = mygFont.getBaseFont();
				      fontSize = mygFont.size();
				}
			
				acroForm.addSelectList(fieldName, fieldItems, fieldValue, bf, fontSize, fX1, fY1, fX2, fY2);
	 	 	}
			catch(Exception de){ de.printStackTrace(); rval=1;}
			}
			return rval;
	}

	public int addSelectListField(String fieldName, String[][] ShowExport, String fieldValue, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;

		if (acroForm==null)
		{
			rval=1;
		}
		else
		{
	      		try
	      		{
				BaseFont bf = null;	
				float fontSize=0;
				if (theFont!=null)
				{
					bf = theFont.getBaseFont();
					fontSize = theFont.size();
				}
				else
				{
					bf = mygFont.getBaseFont();
					fontSize = mygFont.size();
				}
			
				acroForm.addSelectList(fieldName, ShowExport, fieldValue, bf, fontSize, fX1, fY1, fX2, fY2);
	      		}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}


	/**
	 * Hidden fields carry only a name and a value, so no font or rectangle is needed.
	 */
	public int addHidenField(String fieldName, String fieldValue)
	{
		int rval=0;
		
		if (acroForm==null)
		{
			rval=1;
		}
		else
	    	{
			try
			{
					acroForm.addHiddenField(fieldName, fieldValue);
			}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}

	/**
	 * The caption and both address strings are passed on, in this order, to addHtmlPostButton.
	 */
	public int addSubmitButton(String fieldName, String fieldCaption, String toHttpAddrs, String toFormMethod, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
	    	{
	    		try
	    		{
				BaseFont bf = null;	
				float fontSize=0;
	
				if (theFont!=null)
				{
					bf = theFont.getBaseFont();
					fontSize = theFont.size();
				}
				else
				{
					bf = mygFont.getBaseFont();
					fontSize = mygFont.size();
				}
	
				acroForm.addHtmlPostButton(fieldName, fieldCaption, toHttpAddrs,toFormMethod,bf, fontSize, fX1, fY1, fX2, fY2);
	    		}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}


	public int addRstButton(String fieldName, String fieldCaption, String caption2, Font theFont, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
	    	{
	    		try
		 	{
				BaseFont bf = null;	
				float fontSize=0;
	
				if (theFont!=null)
				{
					bf = theFont.getBaseFont();
					fontSize = theFont.size();
				}
				else
				{
					bf = mygFont.getBaseFont();
					fontSize = mygFont.size();
				}
	 			acroForm.addResetButton(fieldName, fieldCaption, caption2,bf, fontSize, fX1, fY1, fX2, fY2);
			}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}


	/**
	 * The first button of a group name creates the group, with its fieldValue as the group's
	 * default, and caches it in htRg; every later call with that name adds another button to the
	 * same group.
	 */
	public int addRadButton(String groupName, String fieldValue, float fX1, float fY1, float fX2, float fY2)
	{
		int rval=0;
		if (acroForm==null)
		{
			rval=1;
		}
		else
	    	{
			try
			{
				PdfFormField aRg = (PdfFormField)htRg.get(groupName);
				if (aRg==null) 
				{
					aRg = acroForm.getRadioGroup(groupName, fieldValue, true);
					htRg.put(groupName, aRg);
				}
				acroForm.addRadioButton(aRg, fieldValue, fX1, fY1, fX2, fY2);
			}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}


	/**
	 * Call after all buttons of the group are added; an unknown group name adds nothing and still
	 * returns 0.
	 */
	public int addRadGroup(String groupName)
	{
		int rval=0;

		if (acroForm==null)
		{
			rval=1;
		}
		else
	    	{
			try
			{
				PdfFormField aRg = (PdfFormField)htRg.get(groupName);
	
				if (aRg!=null) acroForm.addRadioGroup(aRg);
			}
			catch(Exception de){ de.printStackTrace(); rval=1;}
		}
		return rval;
	}
}
