package app.feature.appupdate;

public final class R {
  private R() {}

  /** Holder class for force update-related string resource ids. */
  public static final class ForceUpdateStrings {
    public static final int force_app_update_downloaded = 2132017521;

    public static final int force_app_update_message = 2132017522;

    public static final int force_app_update_now_label = 2132017523;

    public static final int force_app_update_restart_label = 2132017524;

    private ForceUpdateStrings() {}
  }
}
