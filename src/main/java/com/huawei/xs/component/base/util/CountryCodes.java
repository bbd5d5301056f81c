/*
 * Maps region codes to calling codes and country names from two sources: the built-in codeMap,
 * whose values read "+callingCode*CountryName", and Android string-array resources that are read
 * again on every call. getCountryPrefix and stripCountryCode use only codeMap. getCountryName and
 * getCallingCode scan the resource arrays linearly and need a Context to reach them. codeMap is
 * filled once, in the static initializer when the class loads, and is only read afterwards, so
 * every lookup sees the same table.
 */
package com.huawei.xs.component.base.util;

import android.content.Context;

import com.huawei.xs.component.StringResources;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CountryCodes {
    // Region code -> "+callingCode*CountryName"
    private static HashMap codeMap = new HashMap();

    static {
        // Each put keys one region code, and a repeated key keeps only its last value. The calling
        // code runs from the '+' up to the first '*', and getCountryPrefix and stripCountryCode
        // split each value at exactly that point.
        codeMap.put("CN", "+86*China");
        codeMap.put("AO", "+244*Angola");
        codeMap.put("AF", "+93*Ecuador");
        codeMap.put("AL", "+355*Albania");
        codeMap.put("DZ", "+213*Algeria");
        codeMap.put("AD", "+376*Andorra");
        codeMap.put("AI", "+1264*Anguilla");
        codeMap.put("AG", "+1268*Antigua and Barbuda");
        codeMap.put("AR", "+54*Argentina");
        codeMap.put("AM", "+374*Armenia");
        codeMap.put("AU", "+61*Australia");
        codeMap.put("AT", "+43*Austria");
        codeMap.put("AZ", "+994*Azerbaijan");
        codeMap.put("BS", "+1242*Bahamas");
        codeMap.put("BH", "+973*Bahrain");
        codeMap.put("BD", "+880*Bangladesh");
        codeMap.put("BB", "+1246*Barbados");
        codeMap.put("BY", "+375*Belarus");
        codeMap.put("BE", "+32*Belgium");
        codeMap.put("BZ", "+501*Belize");
        codeMap.put("BJ", "+229*Benin");
        codeMap.put("BM", "+1441*Bermuda");
        codeMap.put("BO", "+591*Bolivia");
        codeMap.put("BW", "+267*Botswana");
        codeMap.put("BR", "+55*Brazil");
        codeMap.put("BN", "+673*Brunei");
        codeMap.put("BG", "+359*Bulgaria");
        codeMap.put("BF", "+226*Burkina Faso");
        codeMap.put("MM", "+95*Burma (Myanmar)");
        codeMap.put("BI", "+257*Burundi");
        codeMap.put("CM", "+237*Cameroon");
        codeMap.put("CA", "+1*Canada");
        codeMap.put("CF", "+236*Central African Republic");
        codeMap.put("TD", "+235*Chad");
        codeMap.put("CL", "+56*Chile");
        codeMap.put("CO", "+57*Colombia");
        codeMap.put("CG", "+242*Republic of the Congo");
        codeMap.put("CK", "+682*Cook Islands");
        codeMap.put("CR", "+506*Costa Rica");
        codeMap.put("CU", "+53*Cuba");
        codeMap.put("CY", "+357*Cyprus");
        codeMap.put("CZ", "+420*Czech Republic");
        codeMap.put("DK", "+45*Denmark");
        codeMap.put("DJ", "+253*Djibouti");
        codeMap.put("DO", "+1890*Dominican Republic");
        codeMap.put("EC", "+593*Ecuador");
        codeMap.put("EG", "+20*Egypt");
        codeMap.put("SV", "+503*El Salvador");
        codeMap.put("EE", "+372*Estonia");
        codeMap.put("ET", "+251*Ethiopia");
        codeMap.put("FJ", "+679*Fiji");
        codeMap.put("FI", "+358*Finland");
        codeMap.put("FR", "+33*France");
        codeMap.put("GF", "+594*French Guiana");
        codeMap.put("GA", "+241*Gabon");
        codeMap.put("GM", "+220*Gambia");
        codeMap.put("GE", "+995*Georgia");
        codeMap.put("DE", "+49*Germany");
        codeMap.put("GH", "+233*Ghana");
        codeMap.put("GI", "+350*Gibraltar");
        codeMap.put("GR", "+30*Greece");
        codeMap.put("GD", "+1809*Grenada");
        codeMap.put("GU", "+1671*Guam");
        codeMap.put("GT", "+502*Guatemala");
        codeMap.put("GN", "+224*Guinea");
        codeMap.put("GY", "+592*Guyana");
        codeMap.put("HT", "+509*Haiti");
        codeMap.put("HN", "+504*Honduras");
        codeMap.put("HK", "+852*Hong Kong");
        codeMap.put("HU", "+36*Hungary");
        codeMap.put("IS", "+354*Iceland");
        codeMap.put("IN", "+91*India");
        codeMap.put("ID", "+62*Indonesia");
        codeMap.put("IR", "+98*Iran");
        codeMap.put("IQ", "+964*Iraq");
        codeMap.put("IE", "+353*Ireland");
        codeMap.put("IL", "+972*Israel");
        codeMap.put("IT", "+39*Italy");
        codeMap.put("JM", "+1876*Jamaica");
        codeMap.put("JP", "+81*Japan");
        codeMap.put("JO", "+962*Jordan");
        codeMap.put("KH", "+855*Cambodia");
        codeMap.put("KZ", "+327*Kazakstan");
        codeMap.put("KE", "+254*Kenya");
        codeMap.put("KR", "+82*South Korea");
        codeMap.put("KW", "+965*Kuwait");
        codeMap.put("KG", "+331*Kyrgyzstan");
        codeMap.put("LA", "+856*Laos");
        codeMap.put("LV", "+371*Latvia");
        codeMap.put("LB", "+961*Lebanon");
        codeMap.put("LS", "+266*Lesotho");
        codeMap.put("LR", "+231*Liberia");
        codeMap.put("LY", "+218*Libya");
        codeMap.put("LI", "+423*Liechtenstein");
        codeMap.put("LT", "+370*Lithuania");
        codeMap.put("LU", "+352*Luxembourg");
        codeMap.put("MO", "+853*Macau");
        codeMap.put("MG", "+261*Madagascar");
        codeMap.put("MW", "+265*Malawi");
        codeMap.put("MY", "+60*Malaysia");
        codeMap.put("MV", "+960*Maldives");
        codeMap.put("ML", "+223*Mali");
        codeMap.put("MT", "+356*Malta");
        codeMap.put("MU", "+230*Mauritius");
        codeMap.put("MX", "+52*Mexico");
        codeMap.put("MD", "+373*Moldova");
        codeMap.put("MC", "+377*Monaco");
        codeMap.put("MN", "+976*Mongolia");
        codeMap.put("MS", "+1664*Montserrat");
        codeMap.put("MA", "+212*Morocco");
        codeMap.put("MZ", "+258*Mozambique");
        codeMap.put("NA", "+264*Namibia");
        codeMap.put("NR", "+674*Nauru");
        codeMap.put("NP", "+977*Nepal");
        codeMap.put("NL", "+31*Netherlands");
        codeMap.put("NZ", "+64*New Zealand");
        codeMap.put("NI", "+505*Nicaragua");
        codeMap.put("NE", "+227*Niger");
        codeMap.put("NG", "+234*Nigeria");
        codeMap.put("KP", "+850*North Korea");
        codeMap.put("NO", "+47*Norway");
        codeMap.put("OM", "+968*Oman");
        codeMap.put("PK", "+92*Pakistan");
        codeMap.put("PA", "+507*Panama");
        codeMap.put("PG", "+675*Papua New Guinea");
        codeMap.put("PY", "+595*Paraguay");
        codeMap.put("PE", "+51*Peru");
        codeMap.put("PH", "+63*Philippines");
        codeMap.put("PL", "+48*Poland");
        codeMap.put("PF", "+689*French Polynesia");
        codeMap.put("PT", "+351*Portugal");
        codeMap.put("PR", "+1787*Puerto Rico");
        codeMap.put("QA", "+974*Qatar");
        codeMap.put("RO", "+40*Romania");
        codeMap.put("RU", "+7*Russia");
        codeMap.put("LC", "+1758*Saint Lucia");
        codeMap.put("VC", "+1784*Saint Vincent and the Grenadines");
        codeMap.put("SM", "+378*San Marino");
        codeMap.put("ST", "+239*Sao Tome and Principe");
        codeMap.put("SA", "+966*Saudi Arabia");
        codeMap.put("SN", "+221*Senegal");
        codeMap.put("SC", "+248*Seychelles");
        codeMap.put("SL", "+232*Sierra Leone");
        codeMap.put("SG", "+65*Singapore");
        codeMap.put("SK", "+421*Slovakia");
        codeMap.put("SI", "+386*Slovenia");
        codeMap.put("SB", "+677*Solomon Islands");
        codeMap.put("SO", "+252*Somalia");
        codeMap.put("ZA", "+27*South Africa");
        codeMap.put("ES", "+34*Spain");
        codeMap.put("LK", "+94*Sri Lanka");
        codeMap.put("LC", "+1758*Saint Lucia");
        codeMap.put("SD", "+249*Sudan");
        codeMap.put("SR", "+597*Suriname");
        codeMap.put("SZ", "+268*Swaziland");
        codeMap.put("SE", "+46*Sweden");
        codeMap.put("CH", "+41*Switzerland");
        codeMap.put("SY", "+963*Syria");
        codeMap.put("TW", "+886*Taiwan");
        codeMap.put("TJ", "+992*Tajikistan");
        codeMap.put("TZ", "+255*Tanzania");
        codeMap.put("TH", "+66*Thailand");
        codeMap.put("TG", "+228*Togo");
        codeMap.put("TO", "+676*Tonga");
        codeMap.put("TN", "+216*Tunisia");
        codeMap.put("TR", "+90*Turkey");
        codeMap.put("TM", "+993*Turkmenistan");
        codeMap.put("UG", "+256*Uganda");
        codeMap.put("UA", "+380*Ukraine");
        codeMap.put("AE", "+971*United Arab Emirates");
        codeMap.put("GB", "+44*United Kingdom");
        codeMap.put("US", "+1*United States");
        codeMap.put("UY", "+598*Uruguay");
        codeMap.put("VE", "+58*Venezuela");
        codeMap.put("VN", "+84*Vietnam");
        codeMap.put("YE", "+967*Yemen");
        codeMap.put("YU", "+381*Serbia");
        codeMap.put("ZW", "+263*Zimbabwe");
        codeMap.put("ZR", "+243*Democratic Republic of the Congo");
        codeMap.put("ZM", "+260*Zambia");
    }

    /**
     * Scans the login_country_code_sim array, reading each item as "<code>*<name>". It returns the
     * name from the first item whose text before the first '*' equals countryCode, so an item
     * "CN*China" with countryCode "CN" yields "China". It returns null when no item matches or the
     * array is empty. countryCode must be non-null, since item.indexOf(null) throws.
     */
    public static String getCountryName(Context context, String countryCode) {
        String result;
        CharSequence[] textArray = context.getResources().getTextArray(StringResources.login_country_code_sim);
        int length = textArray.length;
        int i = 0;
        while (i < length) {
            String item = textArray[i].toString();
            int indexOf = item.indexOf("*");
            // The indexOf test only skips items that cannot hold the code. The exact equality on
            // the text before '*' decides the match, so "CN" does not match an item coded "CNX".
            // An item that contains countryCode but has no '*' gives indexOf -1, and substring(0,
            // -1) then throws.
            if (item.indexOf(countryCode) >= 0 && item.substring(0, indexOf).equals(countryCode)) {
                // indexOf + 1 steps past the '*' so the separator is not part of the name.
                result = item.substring(indexOf + 1);
                return result;
            }
            i++;
        }
        result = null;
        return result;
    }

    /**
     * Removes the longest codeMap prefix found in number, so "+8613800000000" gives "13800000000".
     * With no match, number comes back unchanged; a null number throws.
     */
    public static String stripCountryCode(String number) {
        // HashMap iteration order is unspecified, and "+1" is also contained in numbers such as
        // "+1264…", so the longest matching prefix is the one stripped.
        String best = null;
        // The raw entry set is cast to the type this loop needs. Every value is a String
        // containing a '*', as the static block puts them.
        for (Map.Entry entry : (Set<Map.Entry>) codeMap.entrySet()) {
            String codeValue = (String) entry.getValue();
            // Cutting at the '*' turns "+1264*Anguilla" into "+1264".
            String prefix = codeValue.substring(0, codeValue.indexOf("*"));
            // For "+12645551234", both "+1" (shared by several entries) and "+1264" are contained,
            // and "+1264" wins on length. The strict > keeps the first prefix seen when two
            // matching prefixes are equally long, and that choice then depends on HashMap order.
            // An empty number contains no prefix and comes back unchanged.
            if (number.contains(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        if (best != null) {
            // The cut always removes best.length() characters from the front of number, so
            // "+12645551234" becomes "5551234".
            number = number.substring(best.length(), number.length());
        }
        return number;
    }

    /**
     * Runs the same scan as getCountryName, but over login_country_code, whose items are read as
     * "<code>+<digits>". The matching item's text from its first '+' onward is returned with the
     * '+' kept, so "CN+86" gives "+86". A null or empty countryCode returns null before any
     * resource is touched, and no match also returns null.
     */
    public static String getCallingCode(Context context, String countryCode) {
        String result = null;
        if (countryCode == null || countryCode.length() <= 0) {
            return result;
        }
        CharSequence[] textArray = context.getResources().getTextArray(StringResources.login_country_code);
        int length = textArray.length;
        int i = 0;
        while (i < length) {
            String item = textArray[i].toString();
            int indexOf = item.indexOf("+");
            if (item.indexOf(countryCode) >= 0 && item.substring(0, indexOf).equals(countryCode)) {
                // substring(indexOf) keeps the '+', whereas getCountryName drops its '*'
                // separator.
                return item.substring(indexOf);
            }
            i++;
        }
        return result;
    }

    /**
     * Looks up only codeMap and needs no Context: "CN" maps to "+86*China" and returns "+86".
     * Unknown, null or empty codes give null. Keys are matched exactly, so lowercase "cn" finds
     * nothing.
     */
    public static String getCountryPrefix(String countryCode) {
        if (countryCode == null || countryCode.length() <= 0) {
            return null;
        }
        String codeValue = (String) codeMap.get(countryCode);
        return (codeValue == null || codeValue.length() <= 0) ? null : codeValue.substring(0, codeValue.indexOf("*"));
    }
}
