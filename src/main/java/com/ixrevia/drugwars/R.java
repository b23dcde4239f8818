package com.ixrevia.drugwars;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2130837506;

    public static int neon_cyan = 2130837509;

    public static int neon_magenta = 2130837510;

    private color() {}
  }

  public static final class drawable {
    public static int anchorage = 2130968576;

    public static int button_continue = 2130968577;

    public static int button_new_run = 2130968578;

    public static int city_ash_borough = 2130968579;

    public static int city_blackwater_port = 2130968580;

    public static int city_dustline = 2130968581;

    public static int city_frost_gate = 2130968582;

    public static int city_glass_mesa = 2130968583;

    public static int city_iron_delta = 2130968584;

    public static int city_neon_harbor = 2130968585;

    public static int city_rain_spire = 2130968586;

    public static int city_sunken_market = 2130968587;

    public static int city_velvet_strip = 2130968588;

    public static int ic_launcher_background = 2130968595;

    public static int ic_launcher_foreground = 2130968596;

    public static int item_coke = 2130968597;

    public static int item_crack = 2130968598;

    public static int item_dabs = 2130968599;

    public static int item_dmt = 2130968600;

    public static int item_flakka = 2130968601;

    public static int item_hash = 2130968602;

    public static int item_heroin = 2130968603;

    public static int item_k2 = 2130968604;

    public static int item_ludes = 2130968605;

    public static int item_mdma = 2130968606;

    public static int item_meth = 2130968607;

    public static int item_moonshine = 2130968608;

    public static int item_morphine = 2130968609;

    public static int item_oxys = 2130968610;

    public static int item_shrooms = 2130968611;

    public static int item_somas = 2130968612;

    public static int item_viagra = 2130968613;

    public static int item_weed = 2130968614;

    public static int item_xanax = 2130968615;

    public static int logo_neon_cartel = 2130968616;

    public static int marlowe_icon = 2130968617;

    public static int menu_box = 2130968618;

    public static int nova_icon = 2130968632;

    public static int vera_icon = 2130968633;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131230720;

    public static int ic_launcher_round = 2131230721;

    private mipmap() {}
  }

  public static final class raw {
    public static int ambient_pulse = 2131296256;

    public static int buy = 2131296257;

    public static int gang_encounter = 2131296258;

    public static int police_siren = 2131296259;

    public static int sell = 2131296260;

    public static int travel = 2131296261;

    public static int ui_click = 2131296262;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131361793;

    private string() {}
  }

  public static final class style {
    public static int Theme_DrugWars = 2131427336;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131558400;

    public static int data_extraction_rules = 2131558401;

    private xml() {}
  }
}
