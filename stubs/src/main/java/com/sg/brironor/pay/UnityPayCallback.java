// Stand-in for the publisher's pay framework (com.sg.brironor.pay): the result of a payment.
package com.sg.brironor.pay;

public interface UnityPayCallback {
	void paySuccess(int index);

	void payFail(int index, String message);

	void payCancel(int index);
}
