// Stand-in for the publisher's pay framework (com.sg.brironor.pay): the start-up callback, which the
// callers only pass through; nothing here calls it.
package com.sg.brironor.pay;

public interface UnityInitCallback {
}
