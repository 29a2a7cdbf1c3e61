package app.pin.setpin;

public final class R {
	
	public static final class IconRes {
		public static final int ic_eye_off_new = 2131230948;
		public static final int ic_eye_on_new = 2131230949;

		private IconRes() {}
	}

	private R() {}
	public static final class StringRes {
		public static final int confirm_pin_field_label = 2132017372;
		public static final int hide_pin = 2132017548;
		public static final int new_pin_field_label = 2132017749;
		public static final int pin_hidden = 2132017835;
		public static final int pin_visible = 2132017841;
		public static final int set_pin_app_bar_title = 2132017927;
		public static final int set_pin_length_error_message = 2132017928;
		public static final int set_pin_match_error_message = 2132017929;
		public static final int set_pin_screen_heading = 2132017930;
		public static final int set_pin_screen_instruction = 2132017931;
		public static final int set_pin_submit_text = 2132017932;
		public static final int set_pin_success_heading = 2132017933;
		public static final int show_pin = 2132017943;
		public static final int something_went_wrong = 2132017948;
		public static final int toggle_visibility = 2132017973;

		private StringRes() {}
	}

}
