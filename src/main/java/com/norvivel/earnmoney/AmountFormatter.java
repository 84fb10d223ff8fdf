/*
 * Turns an integer amount into a display string with two decimal places, using a divisor chosen by
 * the country stored in UserPreferences. The value is integer-divided by that divisor, and the
 * quotient is split into a whole part and a two-digit remainder. The two parts are joined by a
 * comma and followed by a space and the dolartl string resource. Country names are matched exactly
 * and case-sensitively, and a null or unmatched country falls back to divisor 1090. Several
 * countries share the same divisor.
 */
package com.norvivel.earnmoney;

import android.app.Activity;

/**
 * Holds no state besides the activity, so one instance can format any number of values.
 */
public class AmountFormatter {
    /**
     * Used both to build a UserPreferences and to look up the suffix string resource, so it must
     * be non-null before formatAmount runs.
     */
    Activity activity;

    // Constructor
    public AmountFormatter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every branch assigns amount in both its if and else arms, and the final else catches all
     * remaining cases, so the result is never null.
     */
    public String formatAmount(int value){
        // Starts as null only because each branch below assigns it exactly once.
        String amount = null;
        // A new instance is built on every call, so the country read here reflects whatever is
        // stored at that moment.
        UserPreferences userPref = new UserPreferences(activity);

        // The null check runs before equals, so a missing country skips every named branch and
        // reaches the final else instead of throwing.
        if(userPref.getCountry() != null && userPref.getCountry().equals("Turkey")) {
            // Integer division truncates, so anything below one whole divisor is dropped; for
            // example, 123456 / 600 gives 205 because 205 * 600 = 123000.
            int deger = value / 600;
            // Whole part of the quotient; 205 / 100 gives 2.
            int amount2 = deger / 100;
            // Remainder after removing the hundreds, in 0 to 99 for non-negative input; 205 - 2 *
            // 100 gives 5.
            int amount3 = deger - amount2 * 100;

            // Pads a single-digit remainder so 5 renders as "2,05" rather than "2,5", which would
            // read as fifty.
            if (amount3 < 10) {
                // The leading empty string makes the whole expression string concatenation, so the
                // comma char and the 0 are appended as text rather than added to the int
                // numerically.
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                // A remainder of 10 or more already has two digits; 1234 in deger gives "12,34".
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Germany")) {
            // Divisor 382, shared with France and the first Netherlands branch; 100000 / 382 gives
            // 261 (382 * 261 = 99702), which renders as "2,61".
            int deger = value / 382;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;

            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("United States")) {
            // Divisor 273, shared with Canada; 10000 / 273 gives 36, which renders as "0,36"
            // because the whole part is zero.
            int deger = value / 273;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;

            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }

        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Azerbaijan")) {
            // Divisor 1090, the same as the fallback branch, so Azerbaijan formats exactly like an
            // unknown country; 1090000 gives 1000, which renders as "10,00".
            int deger = value / 1090;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;

            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("France")) {
            // Divisor 382; 3820 / 382 gives exactly 10, a remainder that is not below 10, so it
            // renders unpadded as "0,10".
            int deger = value / 382;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Netherlands")) {
            // Divisor 382; 3438 / 382 gives exactly 9, which is padded and renders as "0,09".
            int deger = value / 382;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Mexico")) {
            // Divisor 131, shared with Ukraine; 13100 / 131 gives 100, which renders as "1,00".
            int deger = value / 131;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("India")) {
            // Divisor 2143, shared with Indonesia; any value below 2143, such as 2142, gives 0 and
            // renders as "0,00".
            int deger = value / 2143;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("China")) {
            // Divisor 218; 50000 / 218 gives 229 (218 * 229 = 49922), which renders as "2,29".
            int deger = value / 218;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Russia")) {
            // Divisor 44, shared with Norway; 4400 / 44 gives 100, which renders as "1,00".
            int deger = value / 44;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Spain")) {
            // Divisor 545; 60000 / 545 gives 110 (545 * 110 = 59950), which renders as "1,10".
            int deger = value / 545;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Belarus")) {
            // Divisor 164; 1640 / 164 gives 10, which renders as "0,10".
            int deger = value / 164;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Czech Republic")) {
            // Divisor 65; 6565 / 65 gives 101, and the remainder 1 is padded, so it renders as
            // "1,01".
            int deger = value / 65;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Hungary")) {
            // Divisor 22; 22000 / 22 gives 1000, which renders as "10,00".
            int deger = value / 22;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Italy")) {
            // Divisor 600, the same as Turkey; 6000 / 600 gives 10, which renders as "0,10".
            int deger = value / 600;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Japan")) {
            // Divisor 60, shared with Myanmar; 6600 / 60 gives 110, which renders as "1,10".
            int deger = value / 60;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Korea")) {
            // The smallest divisor here, 4; 1000 / 4 gives 250, which renders as "2,50".
            int deger = value / 4;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Norway")) {
            // Divisor 44, the same as Russia; 440 / 44 gives 10, which renders as "0,10".
            int deger = value / 44;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Poland")) {
            // Divisor 327, shared with Brazil; 32700 / 327 gives 100, which renders as "1,00".
            int deger = value / 327;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Brazil")) {
            // Divisor 327; 3270 / 327 gives 10, which renders as "0,10".
            int deger = value / 327;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Canada")) {
            // Divisor 273, the same as the United States; 27300 / 273 gives 100, which renders as
            // "1,00".
            int deger = value / 273;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Bulgaria")) {
            // Divisor 763, shared with Portugal, Slovakia and Egypt; 76300 / 763 gives 100, which
            // renders as "1,00".
            int deger = value / 763;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Belgium")) {
            // Divisor 436, shared with the Philippines; 43600 / 436 gives 100, which renders as
            // "1,00".
            int deger = value / 436;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Portugal")) {
            // Divisor 763; 7630 / 763 gives 10, which renders as "0,10".
            int deger = value / 763;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Slovakia")) {
            // Divisor 763; 762 is below the divisor, so it gives 0 and renders as "0,00".
            int deger = value / 763;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Ukraine")) {
            // Divisor 131, the same as Mexico; 1310 / 131 gives 10, which renders as "0,10".
            int deger = value / 131;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Philippines")) {
            // Divisor 436; 4360 / 436 gives 10, which renders as "0,10".
            int deger = value / 436;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Indonesia")) {
            // Divisor 2143; 214300 / 2143 gives 100, which renders as "1,00".
            int deger = value / 2143;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Egypt")) {
            // Divisor 763; 763 gives exactly 1, which is padded and renders as "0,01".
            int deger = value / 763;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Myanmar")) {
            // Divisor 60; 600 / 60 gives 10, which renders as "0,10".
            int deger = value / 60;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Vietnam")) {
            // Divisor 1875; 187500 / 1875 gives 100, which renders as "1,00".
            int deger = value / 1875;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else if(userPref.getCountry() != null && userPref.getCountry().equals("Netherlands")) {
            int deger = value / 350;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        else {
            // Reached for a null country and for any string not matched above, including
            // differently cased names such as "turkey".
            int deger = value / 1090;
            int amount2 = deger / 100;
            int amount3 = deger - amount2 * 100;
            if (amount3 < 10) {
                amount = "" + amount2 + ',' + 0 + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            } else {
                amount = "" + amount2 + ',' + amount3 + " " + activity.getResources().getString(R.string.dolartl);
            }
        }

        return amount;
    }

}
