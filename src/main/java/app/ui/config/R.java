package app.ui.config;

public final class R {
	private R() {}

	public static final class Strings {
		private Strings() {}
		public static final int close_button_label;
		static{
			close_button_label= 2132017342;

		}
	}
}
