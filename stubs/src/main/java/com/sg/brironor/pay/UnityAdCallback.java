// Stand-in for the publisher's pay framework (com.sg.brironor.pay): the events of one ad.
package com.sg.brironor.pay;

public interface UnityAdCallback {
	void failed(String message);

	void completed();

	void close();

	void click();
}
