// Stand-in for the publisher's pay framework (com.sg.brironor.pay): one pay item.
package com.sg.brironor.pay;

public class PayInfo {
	public String name;
	/** In fen. */
	public int price;

	public PayInfo(String name, int price) {
		this.name = name;
		this.price = price;
	}
}
