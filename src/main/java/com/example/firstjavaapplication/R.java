package com.example.firstjavaapplication;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int white = 2131034881;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131165323;

    public static int ic_launcher_foreground = 2131165324;

    private drawable() {}
  }

  public static final class id {
    public static int ErrorMsg = 2131230724;

    public static int buttonLogin = 2131230819;

    public static int buttonLogout = 2131230820;

    public static int editTextPassphrase = 2131230894;

    public static int editTextPassword = 2131230895;

    public static int editTextUsername = 2131230896;

    public static int textView = 2131231172;

    public static int textViewFLAG2 = 2131231173;

    public static int textViewHeader = 2131231174;

    public static int textViewHeader2 = 2131231175;

    public static int textViewInfo = 2131231176;

    public static int textViewSpace = 2131231177;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    public static int activity_part1 = 2131427357;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131689500;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_FirstJavaApplication = 2131755097;

    public static int Theme_FirstJavaApplication = 2131755560;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886081;

    private xml() {}
  }
}
