/*
 * Tests PDFDoc by writing real files into a temporary folder and reading them back with PdfReader.
 * Output is read either as a page's decoded content stream or as the raw file bytes. The open and
 * page helpers are static so that the other test classes can reuse them. Most PDFDoc calls return
 * 0 on success and 1 when refused, and the tests check those codes alongside the operators that
 * reach the page. Some tests turn off the static Document.compress flag so that raw text can be
 * matched, and compressAgain restores it after every test.
 */
import static org.junit.Assert.*;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFDocTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The path is relative, so the image is found only when tests run from the project root.
	 */
	static final String IMAGE = "src/test/resources/dot.png";

	@After
	public void compressAgain()
	{
		Document.compress = true;
	}

	String path(String name)
	{
		// Each test gets its own temporary folder, so output files never collide between tests.
		return new File(tmp.getRoot(), name).getPath();
	}

	static PDFDoc open(String file)
	{
		PDFDoc d = new PDFDoc();
		// The image argument is null and the format is PDF. A null file is also accepted and keeps
		// the PDF in memory, as documentInMemory shows.
		assertEquals(0, d.createDoc(file, null, 0, 0, "PDF"));
		d.openDoc();
		return d;
	}

	/** The decoded content of one page. */
	static String page(String file, int n) throws Exception
	{
		// getPageContent hands back the decoded stream, so operators stay readable even when the
		// file is compressed. ISO-8859-1 maps each byte to exactly one char.
		return new String(new PdfReader(file).getPageContent(n), "ISO-8859-1");
	}

	static String raw(String file) throws Exception
	{
		// These are the undecoded bytes, so text inside streams can be found here only when
		// compression is off.
		return new String(Files.readAllBytes(new File(file).toPath()), "ISO-8859-1");
	}

	@Test
	public void pdfFileHoldsAddedText() throws Exception
	{
		PDFDoc d = open(path("a.pdf"));
		assertEquals(0, d.docAddText("Hello", null, null, null, null, null));
		d.closeDoc();
		// "(Hello)Tj" is the text-show operator with its string; every text check below looks for
		// this form.
		assertTrue(page(path("a.pdf"), 1).contains("(Hello)Tj"));
	}

	@Test
	public void rtfDocumentRefusesPdfOnlyCalls() throws Exception
	{
		PDFDoc d = new PDFDoc();
		// The last createDoc argument selects RTF output instead of PDF.
		assertEquals(0, d.createDoc(path("a.rtf"), null, 0, 0, "RTF"));
		d.openDoc();
		d.docAddText("Hello RTF", null, null, null, null, null);
		assertEquals("RTF", d.getDocFormat());
		// PDF-only calls such as form fields and positioned text return 1 for an RTF document,
		// while flowing text still reaches the file.
		assertEquals(1, d.addTextField("f", "v", null, 10, 10, 50, 30));
		PDFFont f = new PDFFont();
		f.createFont("Helvetica", null, 12, null, null, false);
		assertEquals(1, d.docDrawText("x", f.getFont(), 100, 100, 0, 0, 0, null));
		d.closeDoc();
		String rtf = raw(path("a.rtf"));
		assertTrue(rtf.startsWith("{\\rtf"));
		assertTrue(rtf.contains("Hello RTF"));
	}

	@Test
	public void documentInMemory() throws Exception
	{
		Document.compress = false;
		// With a null file, pdfToString and getPDFString read the document back without any
		// closeDoc call.
		PDFDoc d = open(null);
		PDFFont f = new PDFFont();
		f.createFont("Helvetica", null, 12, null, null, false);
		d.docDrawText("Drawn", f.getFont(), 100, 200, 0, 0, 0, null);
		assertTrue(d.pdfToString().contains("(Drawn)Tj"));
		String pdf = d.getPDFString();
		assertTrue(pdf.startsWith("%PDF"));
		assertTrue(pdf.contains("(Drawn)Tj"));
	}

	@Test
	public void pageSetup()
	{
		PDFDoc d = new PDFDoc();
		d.setPageSize("legal");
		// Sizes are in points, so legal is 612 by 1008.
		assertArrayEquals(new int[] {612, 1008}, d.getDocSize());
		d.setPageSize("no such size");
		// An unknown size name falls back to 595 by 842, the A4 size in points.
		assertArrayEquals(new int[] {595, 842}, d.getDocSize());
		d.setPageSize(PageSize.A5);
		assertArrayEquals(new int[] {420, 595}, d.getDocSize());
		d.setMargins(1, 2, 3, 4);
		assertArrayEquals(new float[] {1, 2, 3, 4}, d.getDocMargins(), 0);
	}

	@Test
	public void documentInformation() throws Exception
	{
		PDFDoc d = new PDFDoc();
		d.createDoc(path("a.pdf"), null, 0, 0, "PDF");
		assertEquals(0, d.setDocTitle("Report"));
		d.setDocSubject("Sales");
		d.setDocAuthor("Ann");
		d.setDocKeywords("q1");
		d.setDocCreator("Tool");
		assertEquals(0, d.setUseDate());
		// A null author returns 1, and the stored author stays "Ann", as the next line shows.
		assertEquals(1, d.setDocAuthor(null));
		// getDocHeaders returns creator, author, title, subject and keywords in that order,
		// whatever order they were set in.
		assertArrayEquals(new String[] {"Tool", "Ann", "Report", "Sales", "q1"}, d.getDocHeaders());
		d.openDoc();
		d.docAddText("x", null, null, null, null, null);
		d.closeDoc();
		// Information set before openDoc must reach the file's Info dictionary.
		HashMap info = new PdfReader(path("a.pdf")).getInfo();
		assertEquals("Report", info.get("Title"));
		assertEquals("Sales", info.get("Subject"));
		assertEquals("Ann", info.get("Author"));
		assertEquals("q1", info.get("Keywords"));
		assertEquals("Tool", info.get("Creator"));
	}

	@Test
	public void docHeaderByName()
	{
		PDFDoc d = new PDFDoc();
		d.setDocTitle("Report");
		d.setDocAuthor("Ann");
		assertEquals("Report", d.getDocHeader("Title"));
		// Header names match regardless of case, and both an unset header and an unknown name give
		// null.
		assertEquals("Ann", d.getDocHeader("author"));
		assertNull(d.getDocHeader("subject"));
		assertNull(d.getDocHeader("colour"));
	}

	@Test
	public void headerOnEveryPageAndPageNumber() throws Exception
	{
		PDFDoc d = new PDFDoc();
		d.createDoc(path("a.pdf"), null, 0, 0, "PDF");
		// The header is set before openDoc and is expected on both pages.
		d.setHeader("Running head");
		d.openDoc();
		d.docAddText("One", null, null, null, null, null);
		assertEquals(0, d.docAddPage());
		d.docAddText("Later", null, null, null, null, null);
		// The page number reads back as set, yet the file still holds 2 pages: the first one plus
		// the one from docAddPage.
		d.setDocPageNumber(7);
		assertEquals(7, d.getDocPageNumber());
		d.closeDoc();
		assertEquals(2, new PdfReader(path("a.pdf")).getNumberOfPages());
		assertTrue(page(path("a.pdf"), 1).contains("(Running head)Tj"));
		assertTrue(page(path("a.pdf"), 2).contains("(Running head)Tj"));
		assertTrue(page(path("a.pdf"), 2).contains("(Later)Tj"));
	}

	@Test
	public void defaultFontAndColour() throws Exception
	{
		PDFDoc d = open(path("a.pdf"));
		PDFFont f = new PDFFont();
		f.createFont("Courier", null, 12, null, null, false);
		d.setFont(f.getFont());
		d.setDocColor("#ff0000");
		// The leading # is dropped when the colour is stored.
		assertEquals("ff0000", d.getDocColor());
		// Each channel becomes two lower-case hex digits, so 10, 200, 5 gives 0a, c8, 05.
		assertEquals("0ac805", d.toHexStr(new java.awt.Color(10, 200, 5)));
		d.docAddText("Red", null, null, null, null, null);
		d.closeDoc();
		// The document colour becomes an rg fill operator just before the text, and #ff0000 gives
		// "1 0 0".
		assertTrue(page(path("a.pdf"), 1).contains("1 0 0 rg\n(Red)Tj"));
		// The font name sits in the font dictionary, not in the page content, so it is matched in
		// the raw bytes.
		assertTrue(raw(path("a.pdf")).contains("/BaseFont/Courier"));
	}

	@Test
	public void compression() throws Exception
	{
		PDFDoc d = open(path("a.pdf"));
		// setCompress still takes effect after openDoc: off leaves "(Plain)Tj" readable in the raw
		// bytes, and on hides it.
		d.setCompress(false);
		d.docAddText("Plain", null, null, null, null, null);
		d.closeDoc();
		assertTrue(raw(path("a.pdf")).contains("(Plain)Tj"));
		d = open(path("b.pdf"));
		d.setCompress(true);
		d.docAddText("Plain", null, null, null, null, null);
		d.closeDoc();
		assertFalse(raw(path("b.pdf")).contains("(Plain)Tj"));
	}

	@Test
	public void textFlowWithLinksAndDestinations() throws Exception
	{
		Document.compress = false;
		PDFDoc d = open(path("a.pdf"));
		// The last four arguments are a URL, a name this text defines as a destination, a
		// destination to jump to, and the file that destination lives in.
		d.docAddText("Site", null, "http://localhost/", null, null, null);
		d.docAddText("Jump", null, null, null, "here", null);
		d.docAddText("Away", null, null, null, "there", "other.pdf");
		d.docAddText("Target", null, null, "here", null, null);
		assertEquals(0, d.docAddPhrase("A phrase", 14, null, null, null, null, null));
		assertEquals(0, d.docAddParagraph("Centred", 16, 20, 20, "center", null, null, null, null, null));
		d.closeDoc();
		String pdf = raw(path("a.pdf"));
		// Each link kind leaves its own action: URI for a URL, GoTo for a local jump, GoToR with
		// /F for a jump into another file, and "here" in the Names array.
		assertTrue(pdf.contains("/S/URI/URI(http://localhost/)"));
		assertTrue(pdf.contains("/S/GoTo/D"));
		assertTrue(pdf.contains("/S/GoToR/D(there)/F(other.pdf)"));
		assertTrue(pdf.contains("/Names[(here)"));
		String content = page(path("a.pdf"), 1);
		assertTrue(content.contains("(A phrase)Tj"));
		assertTrue(content.contains("(Centred)Tj"));
	}

	@Test
	public void textDrawnAtPoint() throws Exception
	{
		PDFDoc d = open(path("a.pdf"));
		PDFFont f = new PDFFont();
		f.createFont("Helvetica", null, 12, null, null, false);
		assertEquals(0, d.docDrawText("At point", f.getFont(), 100, 200, 0, 0, 0, null));
		d.closeDoc();
		// Tm's last two numbers are x then y, so the 100 passed first is y and the 200 is x.
		assertTrue(page(path("a.pdf"), 1).contains("1 0 0 1 200 100 Tm\n(At point)Tj"));
	}

	@Test
	public void chapterThenSections() throws Exception
	{
		PDFDoc d = open(path("a.pdf"));
		d.docAddParagraph("Body", 16, 0, 0, "", null, null, null, null, null);
		assertEquals(0, d.docAddChapter("Chapter one", 1, null, null, null, null, null));
		assertEquals(0, d.docAddSection("Part A", null, null, null, null, null));
		d.docAddParagraph("More", 16, 0, 0, "", null, null, null, null, null);
		assertEquals(0, d.docAddSection("Part B", null, null, null, null, null));
		d.closeDoc();
		// A chapter starts a new page.
		String text = page(path("a.pdf"), 2);
		// The offsets of the show operators give the reading order: chapter title, Part A, its
		// paragraph "More", then Part B.
		int a = text.indexOf("(Part A)Tj"), b = text.indexOf("(Part B)Tj");
		assertTrue(text.indexOf("(Chapter one)Tj") >= 0);
		assertTrue(text.indexOf("(Chapter one)Tj") < a && a < b);
		assertTrue(text.indexOf("(More)Tj", a) > 0);
	}

	@Test
	public void listsNumberedAndLettered() throws Exception
	{
		PDFDoc d = open(path("a.pdf"));
		// "Letter" labels items A. and B., while a null style numbers them, and the second list
		// starts again at 1.
		d.docAddList(new String[] {"one", "two"}, "Letter", null, null, null, null, null);
		d.docAddList(new String[] {"three"}, null, null, null, null, null, null);
		d.closeDoc();
		String text = page(path("a.pdf"), 1);
		assertTrue(text.contains("(A.)Tj") && text.contains("(B.)Tj") && text.contains("(1.)Tj"));
	}

	@Test
	public void imageAndWatermarkOnEveryPage() throws Exception
	{
		PDFDoc d = new PDFDoc();
		// The image and the point 300, 400 given to createDoc act as a watermark on every page,
		// which is why "300 400 cm" is expected on both pages.
		d.createDoc(path("a.pdf"), IMAGE, 300, 400, "PDF");
		d.openDoc();
		assertEquals(0, d.docAddImage(IMAGE, 100, 100));
		// A missing image file returns 1 from both docAddImage and docAddWatermark instead of
		// throwing.
		assertEquals(1, d.docAddImage("no/such.png", 100, 100));
		assertEquals(1, d.docAddWatermark("no/such.png", 0, 0));
		d.docAddText("One", null, null, null, null, null);
		d.docAddPage();
		d.docAddText("Two", null, null, null, null, null);
		d.closeDoc();
		String one = page(path("a.pdf"), 1), two = page(path("a.pdf"), 2);
		assertTrue(one.contains("300 400 cm") && one.contains("100 100 cm"));
		assertTrue(two.contains("300 400 cm"));
	}

	@Test
	public void drawingThroughDoc() throws Exception
	{
		PDFDoc d = open(path("a.pdf"));
		// Each doc* call writes straight to the page, producing "2 w" for the width, "1 0 0 RG"
		// for a red stroke and "0.5 g" for a grey fill.
		d.docSetLineWidth(2);
		d.docSetRGBColorStrokeF(1, 0, 0);
		d.docSetGrayFill(0.5f);
		d.docLine(10, 10, 100, 100);
		d.docMoveTo(20, 20);
		d.docLineTo(60, 20);
		// The second docLineTo is expected as a move to the end of the first line, 60 20, followed
		// by a line to 60 50.
		d.docLineTo(60, 50);
		d.docRect(50, 50, 30, 40);
		d.docCircle(200, 200, 20);
		d.docArc(300, 300, 20, 0, 90);
		d.docClosePathFillStroke();
		// Only the tail of the c operator, the second control point and the end point, is matched.
		d.docCurveTo(10, 10, 40, 60, 80, 10);
		d.closeDoc();
		String c = page(path("a.pdf"), 1);
		for (String op : new String[] {"2 w", "1 0 0 RG", "0.5 g", "10 10 m\n100 100 l", "60 20 l", "60 20 m\n60 50 l", "50 50 30 40 re", "b\n", "40 60 80 10 c"})
			assertTrue(op, c.contains(op));
	}

	@Test
	public void formFields() throws Exception
	{
		PDFDoc before = new PDFDoc();
		// A form field call on a document that was never created or opened returns 1.
		assertEquals(1, before.addHidenField("h", "v"));
		PDFDoc d = open(path("a.pdf"));
		PDFFont f = new PDFFont();
		f.createFont("Helvetica", null, 10, null, null, false);
		d.setFont(f.getFont());
		d.docAddText("Form", null, null, null, null, null);
		assertEquals(0, d.addTextField("text", "v", f.getFont(), 10, 700, 100, 720));
		assertEquals(0, d.addPasswordField("pass", "", null, 10, 670, 100, 690));
		assertEquals(0, d.addTextAreaField("area", "a\nb", null, 10, 600, 100, 660));
		assertEquals(0, d.addCheckBoxField("check", "yes", true, 10, 570, 20, 580));
		assertEquals(0, d.addComboBoxField("combo", new String[] {"a", "b"}, "a", false, null, 10, 540, 100, 560));
		// Options may be given as plain strings or as value and label pairs, here x shown as X.
		assertEquals(0, d.addComboBoxField("combo2", new String[][] {{"x", "X"}}, "x", true, null, 10, 510, 100, 530));
		assertEquals(0, d.addSelectListField("list", new String[] {"a", "b"}, "b", false, null, 10, 450, 100, 500));
		assertEquals(0, d.addSelectListField("list2", new String[][] {{"x", "X"}}, "x", null, 10, 400, 100, 440));
		assertEquals(0, d.addHidenField("hidden", "v"));
		assertEquals(0, d.addSubmitButton("submit", "Send", "http://localhost/", "POST", null, 10, 370, 100, 390));
		assertEquals(0, d.addRstButton("reset", "Reset", "r", null, 10, 340, 100, 360));
		assertEquals(0, d.addRadButton("radio", "one", 10, 310, 20, 320));
		assertEquals(0, d.addRadButton("radio", "two", 30, 310, 40, 320));
		// addRadGroup is called after both buttons that share the name "radio" have been added.
		assertEquals(0, d.addRadGroup("radio"));
		d.closeDoc();
		String pdf = raw(path("a.pdf"));
		assertTrue(pdf.contains("/AcroForm"));
		// Every field, including the hidden one and the buttons, must appear as /T(name) in the
		// raw file.
		for (String name : new String[] {"text", "pass", "area", "check", "combo", "combo2", "list", "list2", "hidden", "submit", "reset", "radio"})
			assertTrue(name, pdf.contains("/T(" + name + ")"));
	}
}
