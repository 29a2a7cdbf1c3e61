package app.core.di3;

public final class R
{
  private R()
  {
  }

  public static final class StringIds
  {
    public static final int faq;

    public static final int incentives_bins_and_banks;

    static
    {
      faq = 2131951617;
      incentives_bins_and_banks = 2131951620;
    }

    private StringIds()
    {
    }
  }

  public static final class raw {
    public static final int faq = 2131951617;
    private raw() {}
  }
}
