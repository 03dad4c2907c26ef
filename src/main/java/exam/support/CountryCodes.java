package exam.support;

import java.util.HashSet;
import java.util.Set;

public class CountryCodes {
    /**
     * Builds a new mutable set on every call, so callers may change their copy freely.
     */
    public static Set<Integer> getCountryCodes() {
        // 62 rounds up to 64 buckets, with a resize threshold of 48 at the default 0.75 load
        // factor. The 47 codes below fit without rehashing; a 49th would trigger a resize.
        Set<Integer> set = new HashSet<Integer>(62);
        set.add(7);    // Russia, Kazakhstan
        set.add(27);   // South Africa
        set.add(30);   // Greece
        set.add(31);   // Netherlands
        set.add(34);   // Spain
        set.add(36);   // Hungary
        set.add(39);   // Italy, Vatican City
        set.add(43);   // Austria
        set.add(44);   // United Kingdom
        set.add(49);   // Germany
        set.add(52);   // Mexico
        set.add(54);   // Argentina
        set.add(55);   // Brazil
        set.add(58);   // Venezuela
        set.add(61);   // Australia, Christmas Island, Cocos Islands
        set.add(62);   // Indonesia
        set.add(63);   // Philippines
        set.add(64);   // New Zealand
        set.add(66);   // Thailand
        set.add(81);   // Japan
        set.add(84);   // Vietnam
        set.add(90);   // Turkey
        set.add(91);   // India
        set.add(94);   // Sri Lanka
        set.add(95);   // Myanmar
        set.add(255);  // Tanzania

        set.add(350);  // Gibraltar
        set.add(351);  // Portugal
        set.add(352);  // Luxembourg
        set.add(358);  // Finland
        set.add(359);  // Bulgaria
        set.add(372);  // Estonia
        set.add(373);  // Moldova
        set.add(380);  // Ukraine
        set.add(381);  // Serbia
        set.add(385);  // Croatia
        set.add(505);  // Nicaragua
        set.add(506);  // Costa Rica

        set.add(595);  // Paraguay
        set.add(675);  // Papua New Guinea
        set.add(676);  // Tonga
        set.add(679);  // Fiji
        set.add(855);  // Cambodia
        set.add(856);  // Laos

        set.add(971);   // United Arab Emirates
        set.add(972);   // Israel
        set.add(995);   // Georgia

        return set;
    }
}
