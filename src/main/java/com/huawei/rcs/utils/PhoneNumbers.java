package com.huawei.rcs.utils;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLoginUserInfo;

import java.util.HashMap;

/**
 * Turns local numbers into "+"-prefixed international form, using static settings that must be set
 * beforehand.
 */
public final class PhoneNumbers
{
    private static TelephonyManager telephonyManager = null;
    private static boolean voLteSupported = false;
    /**
     * While null, toFullNumber returns its input unchanged. May be given with or without a leading
     * "+".
     */
    private static String countryCode = null;
    /**
     * Must be non-null once toFullNumber gets past its guards, since startsWith(null) throws.
     */
    private static String localPrefix = null;
    private static String internationalPrefix = "00";
    private static String trunkPrefix = "0";
    /**
     * Only the first prefixCount entries are read, so prefixCount must not exceed the array
     * length.
     */
    private static String[] prefixes = null;
    private static int numberLength = 11;
    private static int prefixCount = 0;

    /**
     * Maps two-letter region codes to dialing codes that begin with "+".
     */
    private static HashMap countryCodes = new HashMap();

    static {
	countryCodes.put("CN", "+86");
	countryCodes.put("AO", "+244");/* Angola- Ang         */
	countryCodes.put("AF", "+93"); /* Afghanistan- Afg    */ 
	countryCodes.put("AL", "+355");/* Albania- Alb        */
	countryCodes.put("DZ", "+213");/* Algeria- Alg        */
	countryCodes.put("AD", "+376");/* Andorra- And        */
	countryCodes.put("AI", "+1264");/* Anguilla- And      */
	countryCodes.put("AG", "+1268");/* Antigua- AtB        */
	countryCodes.put("AR", "+54"); /* Argentina- Arg      */
	countryCodes.put("AM", "+374");/* Armenia- Arm        */
	countryCodes.put("AU", "+61"); /* Australia- Ast      */
	countryCodes.put("AT", "+43"); /* Austria- Aut        */
	countryCodes.put("AZ", "+994");/* Azerbaijan- Aze     */
	countryCodes.put("BS", "+1242");/* Bahamas- Bah       */
	countryCodes.put("BH", "+973");/* Bahrain- Bhr        */
	countryCodes.put("BD", "+880");/* Bangladesh- Bdi     */
	countryCodes.put("BB", "+1246");/* Barbados- Bbd      */
	countryCodes.put("BY", "+375");/* Belarus- Blr        */
	countryCodes.put("BE", "+32"); /* Belgium- Bel        */
	countryCodes.put("BZ", "+501");/* Belize- Blz         */
	countryCodes.put("BJ", "+229");/* Benin- Bn]          */
	countryCodes.put("BM", "+1441");/* Bermuda- Bm        */
	countryCodes.put("BO", "+591");/* Bolivia- Boi        */
	countryCodes.put("BW", "+267");/* Botswana- Bot       */
	countryCodes.put("BR", "+55"); /* Brazil- Bra         */
	countryCodes.put("BN", "+673");/* Brunei- Bru         */
	countryCodes.put("BG", "+359");/* Bulgaria- Blg       */
	countryCodes.put("BF", "+226");/* Burkina- Fas        */
	countryCodes.put("MM", "+95)");/* Burma- Bur          */
	countryCodes.put("BI", "+257");/* Burundi- Bdi        */
	countryCodes.put("CM", "+237");/* Cameroon- Cmn       */
	countryCodes.put("CA", "+1");  /* Canada- Can         */
	countryCodes.put("CF", "+236");/* Central African- /* Caf    */
	countryCodes.put("TD", "+235");/* Chad- Tcd           */
	countryCodes.put("CL", "+56*Chile");/* Chile- Chl     */
	countryCodes.put("CO", "+57"); /* Colombia- Col       */
	countryCodes.put("CG", "+242");/* Congo- Cog          */
	countryCodes.put("CK", "+682");/* Cook Islands- Ckn   */
	countryCodes.put("CR", "+506");/* Costa Rica- Cri     */
	countryCodes.put("CU", "+53"); /* Cuba- Cub           */
	countryCodes.put("CY", "+357");/* Cyprus- Cyp         */
	countryCodes.put("CZ", "+420");/* Czech Republic- /* Cze*/ 
	countryCodes.put("DK", "+45"); /* Denmark- Dnk        */
	countryCodes.put("DJ", "+253");/* Djibouti- Dji       */
	countryCodes.put("DO", "+1890");/* Dominican Republic-/* Dom   */ 
	countryCodes.put("EC", "+593");/* Ecuador- Ecu        */
	countryCodes.put("EG", "+20"); /* Egypt- Egy          */
	countryCodes.put("SV", "+503");/* El Salvador- ESa    */
	countryCodes.put("EE", "+372");/* Estonia- Est        */
	countryCodes.put("ET", "+251");/* Ethiopia- Eth       */
	countryCodes.put("FJ", "+679");/* Fiji- Fji           */
	countryCodes.put("FI", "+358");/* Finland- Fin        */
	countryCodes.put("FR", "+33"); /* France- Fra         */
	countryCodes.put("GF", "+594");/* French Guiana- Guf  */
	countryCodes.put("GA", "+241");/* Gabon- Gab          */
	countryCodes.put("GM", "+220");/* Gambia- Gmb         */
	countryCodes.put("GE", "+995");/* Georgia- Geo        */
	countryCodes.put("DE", "+49"); /* Germany- Deu        */
	countryCodes.put("GH", "+233");/* Ghana- Gha          */
	countryCodes.put("GI", "+350");/* Gibraltar- Gi       */
	countryCodes.put("GR", "+30"); /* Greece- Grc         */
	countryCodes.put("GD", "+1809");/* Grenada- Gd        */
	countryCodes.put("GU", "+1671");/* Guam- Gum          */
	countryCodes.put("GT", "+502");/* Guatem-la- Gtm      */
	countryCodes.put("GN", "+224");/* Guinea- Gin         */
	countryCodes.put("GY", "+592");/* Guyana- Guy         */
	countryCodes.put("HT", "+509");/* Haiti- Hti          */
	countryCodes.put("HN", "+504");/* Hond-as- Hnd        */
	countryCodes.put("HK", "+852");/* Hong Kong- Hkg      */
	countryCodes.put("HU", "+36"); /* Hungary- Hun        */
	countryCodes.put("IS", "+354");/* Iceland- Ina        */
	countryCodes.put("IN", "+91"); /* India- Ind          */
	countryCodes.put("ID", "+62"); /* Indonesia- Idn      */
	countryCodes.put("IR", "+98"); /* Iran- Ira           */
	countryCodes.put("IQ", "+964");/* Iraq- Irq           */
	countryCodes.put("IE", "+353");/* Ireland- Irl        */
	countryCodes.put("TL", "+972");/* Israel- Isr         */
	countryCodes.put("IT", "+39"); /* Italy- Ita          */
	countryCodes.put("JM", "+1876");/* Jamaica- Jm        */
	countryCodes.put("JP", "+81"); /* Japan- Jpn          */
	countryCodes.put("JO", "+962");/* Jordan- Jor         */
	countryCodes.put("KH", "+855");/* Cemb-dia- Khm       */
	countryCodes.put("KZ", "+327");/* Kazakhstan- Kaz     */
	countryCodes.put("KE", "+254");/* Kenya- Ken          */
	countryCodes.put("KR", "+82"); /* Korea- Kor          */
	countryCodes.put("KW", "+965");/* Kuwait- Kwt         */
	countryCodes.put("KG", "+331");/* Kyrgyz Republic- /* Kgz */ 
	countryCodes.put("LA", "+856");/* Laos- Lao           */
	countryCodes.put("LV", "+371");/* Latvia- Lva         */
	countryCodes.put("LB", "+961");/* Lebanon- Lbn        */
	countryCodes.put("LS", "+266");/* Lesotho- Lso        */
	countryCodes.put("LR", "+231");/* Liberia- Lbr        */
	countryCodes.put("LY", "+218");/* Libya- Lby          */
	countryCodes.put("LI", "+423");/* Liechtenstein- Lie  */
	countryCodes.put("LT", "+370");/* Lithuania- Ltu      */
	countryCodes.put("LU", "+352");/* Luxembourg- Lux     */
	countryCodes.put("MO", "+853");/* Macau- Mac          */
	countryCodes.put("MG", "+261");/* Madagascar- Mdg     */
	countryCodes.put("MW", "+265");/* Malawi- Mwi         */
	countryCodes.put("MY", "+60"); /* Malaysia- Mys       */
	countryCodes.put("MV", "+960");/* Maldives- Mdv       */
	countryCodes.put("ML", "+223");/* Mali- Mli           */
	countryCodes.put("MT", "+356");/* Malta- Mlt          */
	countryCodes.put("MU", "+230");/* Mauritius- Mus      */
	countryCodes.put("MX", "+52"); /* Mexico- Mex         */
	countryCodes.put("MD", "+373");/* Moldova- Mda        */
	countryCodes.put("MC", "+377");/* Monaco- Mco         */
	countryCodes.put("MN", "+976");/* Mongolia- Mng       */
	countryCodes.put("MS", "+1664");/* Montserrat- Ms     */
	countryCodes.put("MA", "+212");/* Morocco- Mar        */
	countryCodes.put("MZ", "+258");/* Mozambique- Moz     */
	countryCodes.put("NA", "+264");/* Namibia- Nam        */
	countryCodes.put("NR", "+674");/* Nauru- Nru          */
	countryCodes.put("NP", "+977");/* Nepal- Npl          */
	countryCodes.put("NL", "+31"); /* Netherlands- Nl     */
	countryCodes.put("NZ", "+64"); /* New Zealand- Nzl    */
	countryCodes.put("NI", "+505");/* Nicaragua- Nic      */
	countryCodes.put("NE", "+227");/* Niger- Ner          */
	countryCodes.put("NG", "+234");/* Nigeria- Nga        */
	countryCodes.put("KP", "+850");/* North Korea- Prk    */
	countryCodes.put("NO", "+47"); /* Norway- Nor         */
	countryCodes.put("OM", "+968");/* Oman- Omn           */
	countryCodes.put("PK", "+92"); /* Pakistan- Pak       */
	countryCodes.put("PA", "+507");/* Panama- Pan         */
	countryCodes.put("PG", "+675");/* Papua New Guinea- C*/ 
	countryCodes.put("PY", "+595");/* Paraguay- Pry       */
	countryCodes.put("PE", "+51"); /* Peru- Per           */
	countryCodes.put("PH", "+63"); /* Philippines- Phl    */
	countryCodes.put("PL", "+48"); /* Poland- Pol         */
	countryCodes.put("PF", "+689");/* French Polynesia- F*/
	countryCodes.put("PT", "+351");/* Portugal- Prt       */
	countryCodes.put("PR", "+1787");/* Puerto Rico- Ri    */
	countryCodes.put("QA", "+974");/* Qatar- Qat          */
	countryCodes.put("RO", "+40"); /* Romania- Rom        */
	countryCodes.put("RU", "+7");  /* Russia- Rus         */
	countryCodes.put("LC", "+1758");/* Saint Lucia- Li    */
	countryCodes.put("VC", "+1784");/* Saint Vincent and the Grenines- Vc */
	countryCodes.put("SM", "+378");/* San Marino- Smr     */
	countryCodes.put("ST", "+239");/* Sao Tome e Principe- St */
	countryCodes.put("SA", "+966");/* Saudi Arabia- Sau   */
	countryCodes.put("SN", "+221");/* Senegal- Sen        */
	countryCodes.put("SC", "+248");/* Seychelles- Syc     */
	countryCodes.put("SL", "+232");/* Sierra Leone- Sle   */
	countryCodes.put("SG", "+65"); /* Singapore- Sgp      */
	countryCodes.put("SK", "+421");/* Slovakia- Svk       */
	countryCodes.put("SI", "+386");/* Slovenia- Svn       */
	countryCodes.put("SB", "+677");/* Solomon Islands- S*/
	countryCodes.put("SO", "+252");/* Somalia- Som        */
	countryCodes.put("ZA", "+27"); /* South Africa- Zaf   */
	countryCodes.put("ES", "+34"); /* Spain- Esp          */
	countryCodes.put("LK", "+94"); /* Sri Lanka- Lka      */
	// This is the same key as the Saint Lucia entry above. The later put replaces it with the same
	// value.
	countryCodes.put("LC", "+1758");/* St. Lucia- Lca     */
	countryCodes.put("SD", "+249");/* Sudan- Sdn          */
	countryCodes.put("SR", "+597");/* Suriname- Sur       */
	countryCodes.put("SZ", "+268");/* Swaziland- Swz      */
	countryCodes.put("SE", "+46"); /* Sweden- Swe         */
	countryCodes.put("CH", "+41"); /* Switzerland- Che    */
	countryCodes.put("SY", "+963");/* Syria- Syr          */
	countryCodes.put("TW", "+886");/* Taiwan- Twn         */
	countryCodes.put("TJ", "+992");/* Tajikistan- Tjk     */
	countryCodes.put("TZ", "+255");/* Tanzania- Tza       */
	countryCodes.put("TH", "+66"); /* Thailand- Tha       */
	countryCodes.put("TG", "+228");/* Togo- Tgo           */
	countryCodes.put("TO", "+676");/* Tonga- Ton          */
	countryCodes.put("TN", "+216");/* Tunisia- Tun        */
	countryCodes.put("TR", "+90"); /* Turkey- Tur         */
	countryCodes.put("TM", "+993");/* Turkmenistan- Tkm   */
	countryCodes.put("UG", "+256");/* Uganda- Uga         */
	countryCodes.put("UA", "+380");/* Ukraine- Ukr        */
	countryCodes.put("AE", "+971");/* UAE- Arb            */
	countryCodes.put("GB", "+44"); /* United Kingdom- Gb  */
	countryCodes.put("US", "+1");  /* United States- Us   */
	countryCodes.put("UY", "+598");/* Urugu-y- Ury        */
	countryCodes.put("VE", "+58"); /* Venezuela VEN       */
	countryCodes.put("VN", "+84"); /* Vietnam- Vnm        */
	countryCodes.put("YE", "+967");/* Yemen- Yem          */
	countryCodes.put("YU", "+381");/* Yugoslavia- Ycs     */
	countryCodes.put("ZW", "+263");/* Zimbabwe- Zwe       */
	countryCodes.put("ZR", "+243");/* Zaire- Zr           */
	countryCodes.put("ZM", "+260");       
    }

    /**
     * Returns phone unchanged if countryCode is null, phone is null or empty, or VoLTE is off
     * either in the DM parameter or in voLteSupported. Otherwise it removes one leading prefix and
     * prepends "+" and the code.
     */
    public static String toFullNumber(String phone)
    {
    	String fullNumber = phone;

    	String localCountryCode = countryCode;
    	if(countryCode == null || 
    			phone == null || 
    			phone.equals(""))
    	{
    		return fullNumber;
    	}
   
    	// Only the exact value "1" enables VoLTE. A null parameter counts as off.
    	String value = SciCfg.getDmParam("./HuaweiExt/Common/SupportVoLTE");
    	boolean isVoLte = "1".equals(value);
    	if (!isVoLte || !voLteSupported) {
    		return fullNumber;
    	}
    		// For example, "+86" gives "86". A code without "+" leaves both forms equal.
    		if (countryCode.startsWith("+"))
    		{
    			localCountryCode = countryCode.substring(1);
    		}
    		// Only the first matching prefix is removed, so order matters. The longer forms,
    		// international or trunk prefix plus code, must be tested before the bare prefixes.
    		// With code "+86": "+86123", "86123", "0086123", "00123", "086123" and "0123" all
    		// become "123". A number that starts with the bare code digits is treated as already
    		// carrying the code.
    		if (phone.startsWith("+" + localCountryCode))
    		{
    			phone = phone.substring(("+" + localCountryCode).length());
    		}
    		else if (phone.startsWith(localCountryCode))
    		{
    			phone = phone.substring(localCountryCode.length());
    		}
    		else if (phone.startsWith(internationalPrefix + localCountryCode))
    		{
    			phone = phone.substring((internationalPrefix + localCountryCode).length());
    		}
    		else if (phone.startsWith(internationalPrefix))
    		{
    			phone = phone.substring(internationalPrefix.length());
    		}
    		else if (phone.startsWith(trunkPrefix + localCountryCode))
    		{
    			phone = phone.substring((trunkPrefix + localCountryCode).length());
    		}
    		else if (phone.startsWith(trunkPrefix))
    		{
    			phone = phone.substring(trunkPrefix.length());
    		}
    		else if (phone.startsWith("+"))
    		{
    			phone = phone.substring(1);
    		}
    		
    		String strippedPhone = phone;
    		
    		// The local prefix is removed only to measure the remaining digits. phone keeps it.
    		if (phone.startsWith(localPrefix))
    		{
    			strippedPhone = phone.substring(localPrefix.length());
    		}
    		
    		// With exactly numberLength digits and a listed prefix, the local prefix is put in
    		// front. If the input already began with it, the result matches the default below.
    		// Otherwise the local prefix is inserted. For example, with code "86", localPrefix
    		// "12", numberLength 11 and prefixes {"5"}, "50000000000" becomes "+861250000000000".
    		if (strippedPhone.length() == numberLength)
    		{
    			for(int i = 0; i < prefixCount; i++)
    			{
    				if (strippedPhone.startsWith(prefixes[i]))
    				{
    					return "+" + localCountryCode + localPrefix + strippedPhone;
    				}
    				
    			} 
    		}
    		
    		// For example, "0123" with code "+86" becomes "+86123".
    		fullNumber = "+" + localCountryCode + phone;

    	return fullNumber;
    }

    /**
     * Null becomes "". Other numbers change only when the DM parameter IntUrlFmt is exactly "0",
     * the number lacks "+", and the user's country code is neither empty nor the text "null". With
     * country code "+86": "00441" becomes "+441", "0123" becomes "+86123", and "123" becomes
     * "+86123".
     */
    public static String normalizeNumber(String number) {
    	if (number == null) {
    		number = "";
    	} else {
    		String autoUpd = "0".equals(SciCfg.getDmParam("./3GPP_IMS/RCS/IntUrlFmt")) ? "true" : "false";
    		if("true".equals(autoUpd)) {
    			SciLoginUserInfo cui = SciCfg.getCurUserInfo();
    			if((cui != null) && !number.startsWith("+")
    					&& !TextUtils.equals(cui.countryCode, "null") 
    					&& !TextUtils.isEmpty(cui.countryCode)) {
    				// "00" must be tested before "0", because it also starts with "0".
    				if(number.startsWith("00")) {
    					number = "+" + number.substring(2);
    				} else if(number.startsWith("0")) {
    					number = cui.countryCode + number.substring(1, number.length());
    				} else {
    					number = cui.countryCode + number;
    				}

    			}
    		}
    	}
    	return number;
    }
}
