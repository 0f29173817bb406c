// Stand-in for the billing SDK (cn.m4399.operate.OperateCenterConfig): the settings builder.
package cn.m4399.operate;

import android.app.Activity;

public class OperateCenterConfig {

	public static class Builder {
		public Builder(Activity activity) {
		}

		public Builder setDebugEnabled(boolean debugEnabled) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			return this;
		}

		public Builder setGameKey(String gameKey) {
			return this;
		}

		public Builder setGameName(String gameName) {
			return this;
		}

		/**
		 * Every setting is dropped here, unlike the SDK's builder, whose config keeps them.
		 */
		public OperateCenterConfig build() {
			return new OperateCenterConfig();
		}
	}
}
