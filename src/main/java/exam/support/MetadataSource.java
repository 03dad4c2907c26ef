package exam.support;

/**
 * Gives the phone-number metadata of a region or of a non-geographic country code, or null
 * when there is none.
 */
public interface MetadataSource {
    ViewState forCountryCode(int countryCode);

    ViewState forRegion(String regionCode);
}
