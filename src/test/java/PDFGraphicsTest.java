/*
 * Builds a path in a PDFGraphics object away from the page, then hands its myGraphics to the
 * document and checks which operators reach page 1.
 */
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFGraphicsTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void shapesDrawnThroughDoc() throws Exception
	{
		String file = tmp.getRoot() + "/g.pdf";
		PDFDoc d = PDFDocTest.open(file);
		PDFGraphics gr = new PDFGraphics();
		// The width 3 and the blue colour come out as "3 w" and "0 0 1 RG".
		gr.grDrawLine(10, 20, 110, 20, 3, "#0000ff");
		gr.grDrawRectangle(50, 60, 70, 80, "#00ff00");
		gr.grDrawEllipse(200, 200, 260, 240);
		gr.grDrawArc(300, 300, 340, 340, 0, 180);
		gr.grDrawCurveTo(40, 40, 50, 60, 70, 40);
		gr.grDrawNewPath();
		gr.grDrawMoveTo(5, 5);
		gr.grDrawLineTo(15, 25);
		// This call uses the current point, 15 25, as its first control point, so it yields a v
		// operator right after a move to 15 25.
		gr.grDrawCurveFromTo(20, 20, 30, 5);
		gr.grClosePath();
		d.addGraphics(gr.myGraphics);
		d.closeDoc();
		String c = PDFDocTest.page(file, 1);
		for (String op : new String[] {"10 20 m", "3 w", "110 20 l", "0 0 1 RG", "50 60 70 80 re", "0 1 0 RG", "15 25 l", "15 25 m\n20 20 30 5 v", "50 60 70 40 c", "30 5 m\n5 5 l\nh\nS"})
			assertTrue(op, c.contains(op));
	}
}
