// Stand-in for the billing SDK (cn.m4399.operate.SingleOperateCenter): a recharge is never
// delivered; the listener hears that it finished unpaid and that the goods are not to be delivered.
package cn.m4399.operate;

import android.app.Activity;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
	private static final SingleOperateCenter instance = new SingleOperateCenter();
	private SingleRechargeListener listener;

	public interface SingleRechargeListener {
		void onRechargeFinished(boolean success, String msg);

		boolean notifyDeliverGoods(boolean shouldDeliverGoods, RechargeOrder order);
	}

	public static SingleOperateCenter getInstance() {
		return instance;
	}

	public void init(Activity activity, SingleRechargeListener listener) {
		this.listener = listener;
	}

	public void setSupportExcess(boolean supportExcess) {
	}

	public void recharge(Activity activity, String amount, String productName) {
		listener.onRechargeFinished(false, "unpaid");
		listener.notifyDeliverGoods(false, new RechargeOrder(amount, productName));
	}
}
