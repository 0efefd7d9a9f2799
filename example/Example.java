/**
 * Writes a one-page PDF with a paragraph, a small table, a barcode and a text field to the path
 * given on the command line.
 */
public class Example {
	public static void main(String[] args) throws Exception
	{
		PDFDoc doc = new PDFDoc();
		if (doc.createDoc(args[0], null, 0, 0, "PDF") != 0) System.exit(1);
		doc.setDocTitle("Example");
		doc.openDoc();

		PDFFont font = new PDFFont();
		font.createFont("Helvetica", null, 12, "#000080", null, false);
		doc.setFont(font.getFont());
		doc.docAddParagraph("An order of three items.", 16, 0, 0, "", null, null, null, null, null);

		PDFTable table = new PDFTable();
		table.CreateTable(2, 3, 0, 2, 60);
		String[] cells = {"Item", "Qty", "Pens", "10", "Paper", "500"};
		for (int i = 0; i < cells.length; i++)
			table.insert(cells[i], null, null, null, null, null, null, null, null, null, null, null, null, "1");
		doc.addTable(table.getTable());

		PDFBarCode barcode = new PDFBarCode();
		barcode.createBarCode(null, "code128", null, "ORDER-42", 30, false, false, false);
		doc.addBarcode(barcode, 36, 600);

		doc.addTextField("name", "Your name", null, 36, 550, 236, 570);
		doc.closeDoc();
	}
}
