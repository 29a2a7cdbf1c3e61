package app.card.main;

public final class R {
	private R() {}

	public static final class Colors {
		private Colors() {}
		public static final int black = 2131099688;
		public static final int purple_200 = 2131100517;
		public static final int purple_500 = 2131100518;
		public static final int purple_700 = 2131100519;
		public static final int teal_200 = 2131100575;
		public static final int teal_700 = 2131100576;
		public static final int white = 2131100617;
	}

	public static final class Strings {
		private Strings() {}
		public static final int app_name= 2132017215;
	}

	public static final class Styles {
		private Styles() {}
		public static final int Theme_Fintelbhn_card_servicing_app_android = 2132083266;
	}
}
