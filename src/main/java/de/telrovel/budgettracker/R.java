package de.telrovel.budgettracker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int appWidgetInnerRadius = 2130903042;
        public static int appWidgetPadding = 2130903043;
        public static int appWidgetRadius = 2130903044;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034114;
        public static int expense = 2131034117;
        public static int income = 2131034157;
        public static int light_blue_200 = 2131034158;
        public static int light_blue_50 = 2131034159;
        public static int light_blue_600 = 2131034160;
        public static int light_blue_900 = 2131034161;
        public static int purple_200 = 2131034164;
        public static int purple_500 = 2131034165;
        public static int purple_700 = 2131034166;
        public static int teal_200 = 2131034167;
        public static int teal_700 = 2131034168;
        public static int white = 2131034171;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_widget_background = 2131165187;
        public static int app_widget_inner_view_background = 2131165188;
        public static int baseline_done_24 = 2131165250;
        public static int baseline_work_outline_24 = 2131165189;
        public static int ic_launcher_background = 2131165217;
        public static int ic_launcher_foreground = 2131165218;
        public static int outline_bug_report_24 = 2131165232;
        public static int outline_business_center_24 = 2131165233;
        public static int outline_diamond_24 = 2131165234;
        public static int outline_directions_car_24 = 2131165235;
        public static int outline_elderly_woman_24 = 2131165236;
        public static int outline_euro_24 = 2131165237;
        public static int outline_family_restroom_24 = 2131165238;
        public static int outline_health_and_safety_24 = 2131165239;
        public static int outline_house_24 = 2131165240;
        public static int outline_maps_home_work_24 = 2131165241;
        public static int outline_money_24 = 2131165242;
        public static int outline_monitor_heart_24 = 2131165243;
        public static int outline_more_vert_24 = 2131165244;
        public static int outline_pets_24 = 2131165245;
        public static int outline_restaurant_24 = 2131165246;
        public static int outline_savings_24 = 2131165247;
        public static int outline_school_24 = 2131165248;
        public static int outline_sports_esports_24 = 2131165249;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int card_bottom_margin = 2131099648;
        public static int card_corner_radius = 2131099649;
        public static int card_elevation = 2131099650;
        public static int card_side_margin = 2131099651;
        public static int fab_bottom_padding = 2131099659;
        public static int fab_margin = 2131099660;
        public static int gallery_header_margin = 2131099661;
        public static int header_margin = 2131099662;
        public static int margin_extra_small = 2131099663;
        public static int margin_normal = 2131099664;
        public static int margin_small = 2131099665;
        public static int padding_large = 2131099681;
        public static int plant_description_min_height = 2131099682;
        public static int plant_detail_app_bar_height = 2131099683;
        public static int plant_item_image_height = 2131099684;
        public static int toolbar_elevation = 2131099685;
        public static int widget_margin = 2131099686;

        private dimen() {
        }
    }

    public static final class id {
        public static int appwidget_text = 2131230759;

        private id() {
        }
    }

    public static final class layout {
        public static int overview_widget = 2131427928;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int a11y_back = 2131623936;
        public static int add_widget = 2131623937;
        public static int amountOfFrequency = 2131623938;
        public static int amountOfFrequencyWarning = 2131623939;
        public static int amount_headline = 2131623940;
        public static int app_name = 2131623942;
        public static int app_widget_description = 2131623943;
        public static int appwidget_text = 2131623944;
        public static int btn_cancel = 2131623949;
        public static int btn_delete = 2131623950;
        public static int btn_save = 2131624043;
        public static int category_headline = 2131623958;
        public static int delete_item_headline = 2131623995;
        public static int delete_item_question = 2131623996;
        public static int expense_category_credit = 2131624000;
        public static int expense_category_education = 2131624001;
        public static int expense_category_entertainment = 2131624002;
        public static int expense_category_food = 2131624003;
        public static int expense_category_health = 2131624004;
        public static int expense_category_insurance_taxe = 2131624005;
        public static int expense_category_kids = 2131624006;
        public static int expense_category_living = 2131624007;
        public static int expense_category_other = 2131624008;
        public static int expense_category_pets = 2131624009;
        public static int expense_category_savings = 2131624010;
        public static int expense_category_transport = 2131624011;
        public static int expense_category_work = 2131624012;
        public static int expenses = 2131624013;
        public static int expenses_detail_title = 2131624014;
        public static int home_screen_header_widget_total_balance = 2131624017;
        public static int income = 2131624019;
        public static int income_category_dividends = 2131624042;
        public static int income_category_job = 2131624020;
        public static int income_category_other = 2131624021;
        public static int income_category_pension = 2131624022;
        public static int income_category_real_estate = 2131624023;
        public static int income_category_self_employed = 2131624024;
        public static int income_detail_title = 2131624025;
        public static int name_headline = 2131624028;
        public static int recurrence = 2131624035;
        public static int recurrence_annually = 2131624036;
        public static int recurrence_daily = 2131624037;
        public static int recurrence_half_yearly = 2131624038;
        public static int recurrence_monthly = 2131624039;
        public static int recurrence_quarterly = 2131624040;
        public static int recurrence_weekly = 2131624041;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_BudgetTracker = 2131689511;
        public static int Theme_BudgetTracker_AppWidgetContainer = 2131689512;
        public static int Theme_BudgetTracker_AppWidgetContainerParent = 2131689513;
        public static int Widget_BudgetTracker_AppWidget_Container = 2131689514;
        public static int Widget_BudgetTracker_AppWidget_InnerView = 2131689515;

        private style() {
        }
    }

    public static final class styleable {
        public static int AppWidgetAttrs_appWidgetInnerRadius;
        public static int AppWidgetAttrs_appWidgetPadding = 1;
        public static int AppWidgetAttrs_appWidgetRadius = 2;
        public static int[] AppWidgetAttrs = {2130903042, 2130903043, 2130903044};

        private styleable() {
        }
    }

    public static final class xml {
        public static int app_widget_provide_info = 2131820544;
        public static int backup_rules = 2131820545;
        public static int data_extraction_rules = 2131820546;

        private xml() {
        }
    }
}
