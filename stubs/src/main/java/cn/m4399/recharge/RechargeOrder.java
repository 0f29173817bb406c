// Stand-in for the billing SDK (cn.m4399.recharge.RechargeOrder): an order, as logged.
package cn.m4399.recharge;

public class RechargeOrder {
	private final String amount;
	private final String productName;

	public RechargeOrder(String amount, String productName) {
		this.amount = amount;
		this.productName = productName;
	}

	@Override
	public String toString() {
		return productName + " " + amount;
	}
}
