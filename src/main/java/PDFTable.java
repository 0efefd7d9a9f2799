/*
 * Holds one iText Table. CreateTable builds it, the setters and getters adjust and read its
 * padding, spacing, border and alignment, and insert and insertTbl place a text cell or a nested
 * table from string options. CreateTable must succeed first, since most other methods dereference
 * myTable. CreateTable, insert, insertTbl and remove print any exception and return 1 instead of
 * throwing; 0 means success.
 */
import com.lowagie.text.Cell;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;

import java.awt.Color;
import java.awt.Point;

public class PDFTable {
	/**
	 * Null until CreateTable succeeds. It is public, so callers can also reach it directly.
	 */
	public Table myTable;

	public int CreateTable( int columns,int rows,int cSpace,int cPadding,int width)
	{
		try {
			// A DocumentException returns 1 and leaves myTable as it was.
			myTable = new Table(columns, rows);
			myTable.setPadding(cPadding);
			myTable.setSpacing(cSpace);
			myTable.setWidth(width);
			// Makes iText fill positions no cell covers with empty cells, so rows with gaps left
			// by placed cells still lay out as full rows.
			myTable.setAutoFillEmptyCells(true);
			return 0;

		}
		catch(DocumentException de) {
			System.err.println(de.getMessage());
            return 1;
		}

	}


	public int setTableBorderWidth(float bWidth)
	{
		myTable.setBorderWidth(bWidth);
		return 0;

	}

	/**
	 * Color.decode accepts forms such as "#FF0000" or "0xFF0000". A malformed string throws
	 * NumberFormatException to the caller, since nothing here catches it.
	 */
	public int setTableBorderColor(String bColor)
	{

		myTable.setBorderColor(Color.decode(bColor));
		return 0;

	}


	public int setTablePadding(float tPadding)
	{

		myTable.setPadding(tPadding);
		return 0;

	}

	public int setTableSpacing(float tSpace)
	{

		myTable.setSpacing(tSpace);
		return 0;
	}

	public int setTableAlignment(int tAlign)
	{
		myTable.setAlignment(tAlign);
		return 0;
	}

//GET METHODS FROM HERE
	public float getTableBorderWidth( )
	{
		return myTable.borderWidth();
	}

	/**
	 * Gives the border color as six lowercase hex digits from toHexString, or null when the table
	 * has none.
	 */
	public String getTableBorderColor( )
	{
		String retStr =null;
		Color c = myTable.borderColor();
		if(c != null){
			retStr = toHexString(c);
		}
		return retStr;
	}

	public float getTablePadding( )
	{

		return myTable.cellpadding();

	}

	public int getTableSpacing( )
	{

		// Spacing is stored as a float and cut to an int here, so 2.5 reads as 2.
		return (int)myTable.cellspacing();
	}

	public int getTableAlignment( )
	{

		return myTable.alignment();

	}

	public int getTableColoumnCount( )
	{
		return myTable.columns();
	}

	public int getTableRowCount( )
	{

		return myTable.size();
	}

	public String getTableAbsWidth( )
	{

		return myTable.absWidth();

	}

	/**
	 * Each option is a string, and null means not given. header and noWrap become true only for
	 * "true" in any case; any other value sets false. Numbers are parsed with Integer.valueOf, so
	 * "1.5" throws, returns 1 and adds no cell.
	 */
	public int insert( String content,String col,String row,String colspan,String rowspan,String header,
					String noWrap,String x,String y,String vAlign,String hAlign,String leading,
					String bColor,String borderWidth)
{

		try{
	
			int vA = Cell.ALIGN_UNDEFINED;
			Integer Col = null;
			Integer Row = null;
			Cell c  = new Cell(content);

			if(header != null )
			{
	  			boolean bHeader = false;
	  			if(header.equalsIgnoreCase("true"))
	  	  			bHeader = true;
	  	 
	  		 	c.setHeader(bHeader);

	  	 	}

			if(noWrap != null )
			{
	  			boolean bNoWrap = false;
	  			if(noWrap.equalsIgnoreCase("true"))
	  	  			bNoWrap = true;
	  	  			c.setNoWrap(bNoWrap);
			}
			if(colspan  != null)
			{
		  
	  			c.setColspan(Integer.valueOf(colspan).intValue());

	  		}
	  		if(rowspan  != null)
	  		{
		  		c.setRowspan(Integer.valueOf(rowspan).intValue());

	  		}

	  		// Unknown words leave vA at ALIGN_UNDEFINED and the cell's alignment untouched.
	  		// "center" maps to ALIGN_MIDDLE.
	  		if(vAlign  != null)
			{
				if(vAlign.equalsIgnoreCase("top"))
					vA =  Cell.ALIGN_TOP;
					else if(vAlign.equalsIgnoreCase("center"))
		  				vA =  Cell.ALIGN_MIDDLE;
		  				else if(vAlign.equalsIgnoreCase("bottom"))
		  				vA =  Cell.ALIGN_BOTTOM;
		
	  	
		  			if(vA != Cell.ALIGN_UNDEFINED)
		  				c.setVerticalAlignment(vA);
	  		}

	  		if(hAlign  != null)
			{

				// vA is reused for the horizontal value, so it is reset here; otherwise an unknown
				// hAlign would apply the earlier vertical value as horizontal.
				vA = Cell.ALIGN_UNDEFINED;
		  		if(hAlign.equalsIgnoreCase("left"))
					vA = Cell.ALIGN_LEFT;
					else if(hAlign.equalsIgnoreCase("Center"))
		  				vA = Cell.ALIGN_CENTER;
	  					else if(hAlign.equalsIgnoreCase("right"))
		  						vA = Cell.ALIGN_RIGHT;
		  	 						if(vA != Cell.ALIGN_UNDEFINED)
		  	 							c.setHorizontalAlignment(vA);
		  }
	  
	  	  if(leading   != null)
		  {
				c.setLeading(Integer.valueOf(leading).intValue());

  	   }
		   
		   if(bColor != null){
		   		c.setBorderColor(Color.decode(bColor));
	   		}
	   		// Without a width the cell gets border width 0, so cells show no border unless one is
	   		// asked for.
	   		if(borderWidth != null){
		   		c.setBorderWidth(Integer.valueOf(borderWidth).intValue());
		   	}
			else
				c.setBorderWidth(0f);
		   
	
		   // row and col together take priority, then x and y together, otherwise the next free
		   // position. addCell takes the row first: col="2", row="1" places the cell at row 1,
		   // column 2.
		   if(col != null && row != null)
   		{
				Col = Integer.valueOf(col);
				Row = Integer.valueOf(row);


				myTable.addCell(c,Row.intValue(),Col.intValue());
				return 0;

	  	}
	  	else 
			if(x != null && y != null)
			{

				Point point =  new Point();
				point.x = Integer.valueOf(x).intValue();
				point.y = Integer.valueOf(y).intValue();

				myTable.addCell(c,point);
				return 0;

			}

			myTable.addCell(c);
				return 0;

  		}
			catch(Exception e){
			e.printStackTrace();
			return 1;
		}

	}



	/**
	 * Same steps as insert, except the cell wraps the nested Table tbl instead of text and the
	 * border width arrives as bWidth.
	 */
	public int insertTbl(Table tbl, String col,String row,String colspan,String rowspan,String header,
					String noWrap,String x,String y,String vAlign,String hAlign,String leading,
					String bColor,String bWidth)
{

		try{

			int vA = Cell.ALIGN_UNDEFINED;
			Integer Col = null;
			Integer Row = null;
			Cell c  = new Cell(tbl);

			if(header != null )
			{
	  			boolean bHeader = false;
	  			if(header.equalsIgnoreCase("true"))
					bHeader = true;
					c.setHeader(bHeader);

			}
	  		
			if(noWrap != null)
			{
	  			boolean bNoWrap = false;
	  			if(noWrap.equalsIgnoreCase("true"))
	  	  			bNoWrap = true;

		  	 		c.setNoWrap(bNoWrap);
	  		}

	  		if(colspan  != null)
	  		{
	  			c.setColspan(Integer.valueOf(colspan).intValue());

	  		}
	  		if(rowspan  != null)
	  		{
	  			c.setRowspan(Integer.valueOf(rowspan).intValue());

	  		}

	  		if(vAlign  != null)
	  		{

				if(vAlign.equalsIgnoreCase("top"))
	 					vA =  Cell.ALIGN_TOP;
	  				else 
					if(vAlign.equalsIgnoreCase("center"))
		 					vA =  Cell.ALIGN_MIDDLE;
		 					else 
					if(vAlign.equalsIgnoreCase("bottom"))
		  					vA =  Cell.ALIGN_BOTTOM;

	  	 			if(vA != Cell.ALIGN_UNDEFINED)
	  	 				c.setVerticalAlignment(vA);

	  		}

			if(hAlign  != null)
			{

				vA = Cell.ALIGN_UNDEFINED;
		  		
				if(hAlign.equalsIgnoreCase("left"))
		 					vA = Cell.ALIGN_LEFT;
					else
						if(hAlign.equalsIgnoreCase("Center"))

			 				vA = Cell.ALIGN_CENTER;
		  				else
         		      if(hAlign.equalsIgnoreCase("right"))

		 				vA = Cell.ALIGN_RIGHT;

	  	 			if(vA != Cell.ALIGN_UNDEFINED)
	  	 				c.setHorizontalAlignment(vA);
	  		}

			if(leading   != null)
			{

		  		c.setLeading(Integer.valueOf(leading).intValue());

	   	}
   		if(bColor != null)
   		{

			c.setBorderColor(Color.decode(bColor));

		}
		if(bWidth != null)
		{
			c.setBorderWidth(Integer.valueOf(bWidth).intValue());
		}
		else
			c.setBorderWidth(0f);


		if(col != null && row != null)
		{
			Col = Integer.valueOf(col);
			Row = Integer.valueOf(row);


			myTable.addCell(c,Row.intValue(),Col.intValue());
			return 0;

		}
		else if(x != null && y != null)
		{
			Point point =  new Point();
			point.x = Integer.valueOf(x).intValue();
			point.y = Integer.valueOf(y).intValue();
			myTable.addCell(c,point);
			return 0;
		}

		myTable.addCell(c);
		return 0;

  	 } 
		  catch(Exception e){
			e.printStackTrace();
			return 1;
		}

	}

	public Object getTableElement(int x,int y)
	{

		return myTable.getElement(x,y);
	}

	/**
	 * x == -1 deletes column y and is checked first; otherwise y == -1 deletes row x. remove(-1,
	 * 2) drops column 2, remove(3, -1) drops row 3, and remove(1, 1) changes nothing and returns
	 * 1.
	 */
	public int remove(int x,int y)
	{
   	 try{
		
		if(x == -1)
			myTable.deleteColumn(y);	
		else
			if(y == -1)
				myTable.deleteRow(x);
			else
				return 1;
			return 0;

		 } 
	  	catch(Exception e){
			e.printStackTrace();
			return 1;
		}

	}

	//Converts a Color to a Hex String
	public String toHexString(Color c){

		// Pads each channel to two lowercase hex digits, so Color(0, 128, 255) gives "0080ff".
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
	public Table getTable(){
		return myTable;
	
	}
}
