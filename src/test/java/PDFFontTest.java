/*
 * Tests PDFFont's building of standard and TrueType fonts, how style flags combine and clear, and
 * how changing the encoding keeps the other settings. Values are read back through the getters
 * and, for the encoding, through the underlying BaseFont.
 */
import static org.junit.Assert.*;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

import org.junit.Test;

public class PDFFontTest {
	/**
	 * This is an absolute system path, so the TrueType case passes only where this font is
	 * installed.
	 */
	static final String TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	@Test
	public void createsStandardAndTrueTypeFonts() throws Exception
	{
		PDFFont f = new PDFFont();
		// A lower-case standard name is matched to its PostScript name, and the face drops the
		// "-Bold" part.
		f.createFont("courier-bold", null, 14, "#00ff00", "Cp1252", false);
		assertEquals("Courier-Bold", f.getPSFontName());
		assertEquals("Courier", f.getFontFace());
		assertEquals(14, f.getFontSize());
		assertEquals("00ff00", f.getFontColor());
		assertEquals("Cp1252", f.getFontEncoding());
		assertFalse(f.isTrueType());
		// A null name and a size of 0 fall back to Helvetica at 12.
		f.createFont(null, null, 0, null, null, false);
		assertEquals("Helvetica", f.getPSFontName());
		assertEquals(12, f.getFontSize());
		f.createFont(TTF, null, 10, null, null, true);
		assertTrue(f.isTrueType());
		assertEquals("DejaVuSans", f.getPSFontName());
		// resetFont truncates the size, so 9.7 gives 9, and Color.blue is stored as 0000ff.
		f.resetFont(BaseFont.createFont(BaseFont.TIMES_ROMAN, "", false), Color.blue, 9.7f);
		assertEquals("Times-Roman", f.getPSFontName());
		assertEquals(9, f.getFontSize());
		assertEquals("0000ff", f.getFontColor());
		// A colour string that cannot be parsed returns 1.
		assertEquals(1, f.setFontColor("not a colour"));
	}

	@Test
	public void stylesTurnOnAndOff() throws Exception
	{
		PDFFont f = new PDFFont();
		f.createFont("Helvetica", null, 16, "#ff0000", null, false);
		f.setFontBold(true);
		f.setFontItalic(true);
		f.setFontUnderLine(true);
		// The styles are bit flags OR'd together; calling a setter with false clears only its own
		// bit, as the checks that follow show.
		assertEquals(Font.BOLD | Font.ITALIC | Font.UNDERLINE, f.getFontStyle());
		f.setFontBold(false);
		assertFalse(f.getBold());
		assertTrue(f.getItalic() && f.getUnderScore());
		f.setFontItalic(false);
		assertEquals(Font.UNDERLINE, f.getFontStyle());
		f.setFontUnderLine(false);
		f.setFontBold(true);
		assertEquals(Font.BOLD, f.getFontStyle());
		// setFontNormal clears every style but keeps the size, colour and font.
		f.setFontNormal();
		assertEquals(Font.NORMAL, f.getFontStyle());
		assertEquals(16, f.getFontSize());
		assertEquals("ff0000", f.getFontColor());
		assertEquals("Helvetica", f.getPSFontName());
	}

	@Test
	public void encodingChangesOrStays() throws Exception
	{
		PDFFont f = new PDFFont();
		f.createFont("Helvetica", null, 12, "#0000ff", null, false);
		f.setFontBold(true);
		// Changing the encoding rebuilds the base font with Cp1250, while the size, colour and
		// bold flag survive.
		assertEquals(0, f.setFontEncoding("Cp1250"));
		assertEquals("Cp1250", f.getFontEncoding());
		assertEquals("Cp1250", f.getFont().getBaseFont().getEncoding());
		assertEquals(12, f.getFontSize());
		assertEquals("0000ff", f.getFontColor());
		assertTrue(f.getBold());
		// An unknown encoding returns 1 and leaves the previous encoding in place.
		assertEquals(1, f.setFontEncoding("no-such-encoding"));
		assertEquals("Cp1250", f.getFontEncoding());
	}
}
