/*
 * Lists the scrawl drawing tools and converts between each tool and its integer code. The codes
 * skip 6, 8, 9 and 10.
 */
package com.ml.yunmonitord.view.scrawl;

/**
 * 绘制类型
 */
public enum DrawType {
	None(0),
	Pen(1),
	Line(2),
	Rect(3),
	Ellipse(4),
	Arrow(5),
	Eraser(7),
	DrawPic(11);

	private int value = 0;

	private DrawType(int value) {
		this.value = value;
	}

	/**
	 * Returns null for any code not listed, such as 6.
	 */
	public static DrawType valueOf(int value) {
		switch (value) {
		case 0:
			return DrawType.None;
		case 1:
			return DrawType.Pen;
		case 2:
			return DrawType.Line;
		case 3:
			return DrawType.Rect;
		case 4:
			return DrawType.Ellipse;
		case 5:
			return DrawType.Arrow;
		case 7:
			return DrawType.Eraser;
		case 11:
			return DrawType.DrawPic;
		}
		return null;
	}

	/**
	 * A null type throws NullPointerException from the enum switch. The final return 0 is reached
	 * only if a constant is missing from the cases.
	 */
	public static int valueOf(DrawType type) {
		switch (type) {
		case None:
			return 0;
		case Pen:
			return 1;
		case Line:
			return 2;
		case Rect:
			return 3;
		case Ellipse:
			return 4;
		case Arrow:
			return 5;
		case Eraser:
			return 7;
		case DrawPic:
			return 11;
		}
		return 0;
	}

	public int value() {
		return this.value;
	}
}
