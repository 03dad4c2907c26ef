/*
 * Supplies phone-number metadata as ViewState objects, loaded through ViewStateFactory with a
 * shared path prefix and MetadataLoader. Each kind of lookup has its own cache. Region lookups use
 * the string-keyed map; country-code lookups use the integer-keyed map and load only for
 * non-geographic codes, returning null for the rest.
 */
package exam.support;

import com.google.i18n.phonenumbers.MetadataLoader;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataSource implements MetadataSource {
    public final ConcurrentHashMap<String, ViewState> shortNumberCache = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, ViewState> idCache = new ConcurrentHashMap<>();
    
    public final String metadataPrefix;
    public final MetadataLoader metadataLoader;

    public PhoneMetadataSource(String metadataPrefix, MetadataLoader metadataLoader) {
        this.metadataPrefix = metadataPrefix;
        this.metadataLoader = metadataLoader;
    }

    public PhoneMetadataSource(MetadataLoader metadataLoader) {
        // Defaults to the metadata resource path used by the libphonenumber library.
        this("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", metadataLoader);
    }

    public final boolean isNonGeoCountry(int countryCode) {
        // A code is non-geographic only when its region list has exactly one entry, the world code
        // "001"; a list with two regions gives false.
        List<String> regions = CountryCodeMap.getMap().get(countryCode);
        return regions.size() == 1 && "001".equals(regions.get(0));
    }

    @Override
    public ViewState forCountryCode(int countryCode) {
        if (!isNonGeoCountry(countryCode)) {
            return null;
        }
        return ViewStateFactory.load(countryCode, idCache, metadataPrefix, metadataLoader);
    }

    @Override
    public ViewState forRegion(String view) {
        return ViewStateFactory.load(view, shortNumberCache, metadataPrefix, metadataLoader);
    }
}
