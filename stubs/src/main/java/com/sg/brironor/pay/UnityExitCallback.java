// Stand-in for the publisher's pay framework (com.sg.brironor.pay): told when the player leaves.
package com.sg.brironor.pay;

public interface UnityExitCallback {
	void exit();
}
