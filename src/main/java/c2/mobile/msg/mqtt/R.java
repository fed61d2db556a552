package c2.mobile.msg.mqtt;

public final class R {

	private R() {
	}

	public static final class style {
		private style() {
		}

		public static final int AppBaseTheme = 0x7f110008;

		public static final int AppTheme = 0x7f110009;
	}
}
