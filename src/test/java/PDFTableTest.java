/*
 * Tests how PDFTable places cells. insert puts content at an explicit column and row, at an x and
 * y position, or at the next free slot, and insertTbl nests a table. Most options are passed as
 * strings, and any that are not whole numbers make the call return 1 without placing anything.
 */
import static org.junit.Assert.*;

import com.lowagie.text.Cell;
import com.lowagie.text.Table;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFTableTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	static String cellText(PDFTable t, int row, int column)
	{
		// Reads the first chunk of a cell's text; the cast fails if the slot holds a nested table.
		return ((Cell) t.getTableElement(row, column)).getChunks().get(0).toString();
	}

	int insert(PDFTable t, String content, String col, String row, String x, String y)
	{
		// Fills only the content, column, row and x, y arguments and leaves every other option
		// null.
		return t.insert(content, col, row, null, null, null, null, x, y, null, null, null, null, null);
	}

	@Test
	public void cellsLandWhereAskedAndTableIsInPdf() throws Exception
	{
		PDFTable t = new PDFTable();
		assertEquals(0, t.CreateTable(3, 3, 1, 2, 80));
		// The cell spans 2 columns, is centred, size 12 and red. It lands at 0,0, so the next free
		// slot is column 2.
		assertEquals(0, t.insert("Head", null, null, "2", null, "true", null, null, null, "top", "center", "12", "#ff0000", "1"));
		assertEquals(0, insert(t, "Next", null, null, null, null));
		// insert takes the column before the row, while getTableElement takes the row first, so
		// this cell is read back as (2, 1).
		assertEquals(0, insert(t, "R2C1", "1", "2", null, null));
		// With x and y both 1 the cell goes to row 1, column 1.
		assertEquals(0, insert(t, "P", null, null, "1", "1"));
		PDFTable inner = new PDFTable();
		inner.CreateTable(1, 1, 0, 0, 100);
		insert(inner, "Inner", null, null, null, null);
		// As with insert, "0" is the column and "1" the row, so the nested table sits at row 1,
		// column 0.
		assertEquals(0, t.insertTbl(inner.getTable(), "0", "1", null, null, null, null, null, null, null, null, null, null, null));
		assertEquals("Head", cellText(t, 0, 0));
		assertEquals(Cell.ALIGN_CENTER, ((Cell) t.getTableElement(0, 0)).horizontalAlignment());
		assertEquals(2, ((Cell) t.getTableElement(0, 0)).colspan());
		assertEquals("Next", cellText(t, 0, 2));
		assertEquals("R2C1", cellText(t, 2, 1));
		assertEquals("P", cellText(t, 1, 1));
		assertTrue(t.getTableElement(1, 0) instanceof Table);

		String file = tmp.getRoot() + "/t.pdf";
		PDFDoc d = PDFDocTest.open(file);
		d.addTable(t.getTable());
		d.closeDoc();
		String c = PDFDocTest.page(file, 1);
		for (String s : new String[] {"(Head)Tj", "(Next)Tj", "(R2C1)Tj", "(P)Tj", "(Inner)Tj"})
			assertTrue(s, c.contains(s));
	}

	@Test
	public void settersAndRemove()
	{
		PDFTable t = new PDFTable();
		t.CreateTable(2, 3, 0, 0, 100);
		t.setTableBorderColor("#0a0b0c");
		assertEquals("0a0b0c", t.getTableBorderColor());
		t.setTableSpacing(2.7f);
		// Spacing is truncated to a whole number, so 2.7 reads back as 2.
		assertEquals(2, t.getTableSpacing());
		insert(t, "a", "0", "0", null, null);
		insert(t, "b", "1", "2", null, null);
		// remove(-1, 0) drops column 0, leaving 1 column. remove(0, -1) then drops row 0, so "b"
		// moves from row 2, column 1 to row 1, column 0.
		assertEquals(0, t.remove(-1, 0));
		assertEquals(1, t.getTableColoumnCount());
		assertEquals(0, t.remove(0, -1));
		assertEquals("b", cellText(t, 1, 0));
		// Giving both a row and a column returns 1.
		assertEquals(1, t.remove(0, 0));
	}

	@Test
	public void nonIntegerOptionReturnsOne() throws Exception
	{
		PDFTable t = new PDFTable();
		t.CreateTable(2, 2, 0, 0, 100);
		// The inputs "1.5", "thin" and the empty string do not parse as whole numbers, so each
		// call returns 1 and cell 0,0 stays empty.
		assertEquals(1, insert(t, "x", "1.5", "0", null, null));
		assertEquals(1, t.insert("x", null, null, null, null, null, null, null, null, null, null, null, null, "thin"));
		assertEquals(1, t.insertTbl(new Table(1), null, null, "", null, null, null, null, null, null, null, null, null, null));
		assertNull(t.getTableElement(0, 0));
	}
}
