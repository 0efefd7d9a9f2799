import com.lowagie.text.Graphic;

import java.awt.Color;

/**
 * All calls add to the one shared Graphic, and most of them stroke right after adding their
 * segment.
 */
public class PDFGraphics {

public Graphic myGraphics = new Graphic();
// Where the last grDrawMoveTo started the path, so grClosePath can draw back to it.
private int startX, startY;


public int grDrawLine(int x1,int y1,int x2,int y2,int lineWidth,String lineColor){

	myGraphics.moveTo(x1, y1);
	myGraphics.setLineWidth(lineWidth);
	myGraphics.lineTo(x2, y2);
	//Set the Color and stroke
	myGraphics.setColorStroke( Color.decode(lineColor));
	//Draw the line
	myGraphics.stroke();
		return 0;

}

public int grDrawRectangle(int x,int y,int w,int h,String color){
	myGraphics.rectangle(x, y, w, h);
	//Set the Color and stroke 
	myGraphics.setColorStroke( Color.decode(color));
	myGraphics.stroke();
	
	return 0;
}

/**
 * Uses whatever stroke color an earlier line or rectangle set.
 */
public int grDrawEllipse(int x, int y, int w, int h ){
	myGraphics.ellipse(x, y, w, h);
	myGraphics.stroke();
	return 0;
}

public int grDrawArc(int x,int y,int width,int height,int a1,int a2){

	myGraphics.arc(x,y,width,height,a1,a2);
	myGraphics.stroke();
	return 0;
}

public int grDrawNewPath(){
	myGraphics.newPath();
	return 0;
}

public int grClosePath(){
	myGraphics.lineTo(startX, startY);
	myGraphics.closePath();
	myGraphics.stroke();
	return 0;
	

}

public int grDrawCurveTo(int x1,int y1,int x2,int y2,int x3,int y3){

	myGraphics.moveTo(x1, y1);
	// The first control point equals the start point.
	myGraphics.curveTo(x1, y1, x2, y2, x3, y3);
	myGraphics.stroke();
	return 0;
}

public int grDrawCurveFromTo(int x1,int y1,int x2,int y2){
	myGraphics.curveTo(x1, y1, x2, y2);
	myGraphics.stroke();
	// The stroke ends the path, so the end point is made the current point again.
	myGraphics.moveTo(x2, y2);
	
	return 0;
	
}

public int grDrawLineTo(int x, int y){
	myGraphics.lineTo(x, y);
	myGraphics.stroke();
	myGraphics.moveTo(x, y);
	return 0;

}

/**
 * Only sets the current point. A following grDrawLineTo or grDrawCurveFromTo starts from here,
 * and grClosePath draws back to it.
 */
public int grDrawMoveTo(int x, int y){
	
	myGraphics.moveTo(x, y);
	startX = x;
	startY = y;
	return 0;

	}



}
