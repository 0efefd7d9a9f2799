/*
 * Tests PDFBarCode by building every supported symbology and placing each one on a single page. It
 * also checks that a failed build clears the previous barcode and that the option setters report
 * what they stored. Placement is read back through PDFDocTest's open and page helpers.
 */
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFBarCodeTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void everyTypeIsDrawnAtItsPoint() throws Exception
	{
		String[][] types = {{"code39", "ABC1"}, {"code39_ex", "abc1"}, {"code128", "Abc1"}, {"code128_UCC", "(01)12345678901231"},
				{"code128_RAW", "Abc1"}, {"EAN13", "9780201615883"}, {"EAN8", "12345670"}, {"POSTNET", "12345"},
				{"PLANET", "12345"}, {"SUPP2", "12"}, {"SUPP5", "12345"}};
		String file = tmp.getRoot() + "/b.pdf";
		PDFDoc d = PDFDocTest.open(file);
		// One PDFBarCode is reused, and each createBarCode replaces the previous barcode, so each
		// one is added to the page before the next call.
		PDFBarCode b = new PDFBarCode();
		for (int i = 0; i < types.length; i++)
		{
			b.createBarCode(null, types[i][0], "#000000", types[i][1], 30, false, false, false);
			assertNotNull(types[i][0], b.getBarcode());
			assertEquals(types[i][0].toUpperCase(), b.getCode());
			// Rows are 70 apart: the last of the 11 types, i = 10, lands at y = 720.
			d.addBarcode(b, 40, 20 + 70 * i);
		}
		d.closeDoc();
		String c = PDFDocTest.page(file, 1);
		// The placement shows up as a cm operator whose last two numbers are the point, for
		// example " 40 160 cm" for i = 2.
		for (int i = 0; i < types.length; i++)
			assertTrue(types[i][0], c.contains(" 40 " + (20 + 70 * i) + " cm"));
	}

	@Test
	public void unknownTypeLeavesNoBarcode()
	{
		PDFBarCode b = new PDFBarCode();
		b.createBarCode(null, "code39", null, "A1", 30, false, false, false);
		// A failed create must clear the barcode built by the call before it.
		b.createBarCode(null, "no-such-type", null, "A1", 30, false, false, false);
		assertNull(b.getBarcode());
	}

	@Test
	public void optionsAndTextAlignment()
	{
		PDFBarCode b = new PDFBarCode();
		b.createBarCode(null, "code39", "#ff0000", "A1", 30, true, true, false);
		assertEquals(java.awt.Color.red, b.getBarcodeColor());
		assertTrue(b.generateChecksum() && b.showCode39StartStop());
		b.setTextAlignment("right");
		assertEquals(2, b.getTextAlignment());
		b.setTextAlignment("middle");
		assertEquals(2, b.getTextAlignment());
		// setCode returns 0 for null and 1 for a real value.
		assertEquals(0, b.setCode(null));
		assertEquals(1, b.setCode("B2"));
	}
}
