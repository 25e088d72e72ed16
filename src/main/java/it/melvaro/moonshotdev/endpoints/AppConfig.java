/*
 * Supplies fixed values through the ConfigProvider getters: network timeouts, retry and batch
 * counts, image limits, storage paths, locale, date format, input-validation regular expressions
 * and per-list cache figures. Nearly every getter just returns a field, and several getters share
 * a single field. The two storage paths are read from Environment once, when an instance is built.
 * The header map is a single mutable map handed out by reference.
 */
package it.melvaro.moonshotdev.endpoints;

import android.os.Environment;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Locale;
import java.util.Map;

public final class AppConfig implements ConfigProvider {

    private int threadCount;
    private int level;

    @Override
    public int getPollTimeout() {
        return pollTimeout;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * This evaluates to 5 × 60 × 1000 = 300000, which is five minutes when read as milliseconds.
     * The other five timeouts below use the same figure. Each timeout has its own field and
     * getter, so any one of them can be changed alone.
     */
    private final int connectTimeout = (5 * 60 * 1000);
    private final int writeTimeout = (5 * 60 * 1000);
    private final int readTimeout = (5 * 60 * 1000);
    private final int uploadTimeout = (5 * 60 * 1000);
    private final int downloadTimeout = (5 * 60 * 1000);
    private final int pollTimeout = (5 * 60 * 1000);
    private final int minRetries = 1;
    private final int maxRetries = 2;
    private final int pageSize = 2;
    private final int maxUploadCount = 2;
    private final int imageQuality = 3;
    /**
     * The path is computed when the instance is created, as the public Downloads directory plus a
     * fixed subfolder. The download path below is that same directory without the subfolder, so
     * temporary files sit inside the download folder.
     */
    private final String tempDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/S_B_Tmp";
    private final String downloadDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

    @Override
    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getImageHeight() {
        return imageHeight;
    }

    private final int imageWidth = 1200;
    private final int imageHeight = 1200;
    /**
     * This value is a long, unlike the int timeouts above. It is 15000, which is 15 seconds if
     * read as milliseconds.
     */
    private final long timeoutMillis = 15000;
    /**
     * This map starts with a single "source-type" -> "APP" entry (Authorization is added at login),
     * and every caller of getDefaultHeaders gets this same map.
     */
    private final Map<String, String> defaultHeaders = MapsKt.mutableMapOf(new Pair<>("source-type", "APP"));
    private final int retryDelay = 5;
    private final int batchSize = 3;

    @Override
    public Locale getLocale() {
        return locale;
    }

    private final Locale locale = Locale.ITALIAN;

    /**
     * The pattern accepts exactly 16 characters, in either case: 6 letters, then 2 characters that
     * are each a digit or one of L M N P Q R S T U V. Next comes 1 letter from a fixed set of 12,
     * then 2 more digit-or-listed-letter characters. After that come 1 letter, 3
     * digit-or-listed-letter characters and a final letter.
     */
    private final String taxCodePattern = "^([A-Za-z]{6}[0-9lmnpqrstuvLMNPQRSTUV]{2}[abcdehlmprstABCDEHLMPRST]{1}[0-9lmnpqrstuvLMNPQRSTUV]{2}[A-Za-z]{1}[0-9lmnpqrstuvLMNPQRSTUV]{3}[A-Za-z]{1})$";
    /**
     * The pattern allows 2 to 32 characters of letters, the listed accented vowels, spaces and
     * apostrophes. "Anna Maria" passes, while a single letter or a name containing a hyphen fails.
     */
    private final String namePattern = "^([a-zA-Zàòèéùì ']{2,32})$";
    private final String emailPattern = "^[A-z0-9.!#$%&\\'*+\\/=?^_`{|}~-]+@[A-z0-9\\._-]+\\.[A-z]{2,6}$";
    /**
     * Each lookahead demands one digit, one lowercase letter, one uppercase letter and one of the
     * listed symbols, and the total length must be at least 8. "Abcdef1!" passes, and "abcdef1!"
     * fails for lack of an uppercase letter.
     */
    private final String passwordPattern = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!€@#$%^&*()_]).{8,}$";
    private final String postalCodePattern = "^([0-9]{5,5})$";
    /**
     * This is the name pattern plus the dot, with a limit raised to 64 characters.
     */
    private final String surnamePattern = "^([a-zA-Zàòèéùì. ']{2,64})$";
    /**
     * This adds digits and dots to the name character set, still within 2 to 32 characters. "Via
     * Roma 1" passes, while "Via Roma, 1" fails on the comma.
     */
    private final String addressPattern = "^([0-9a-zA-Zàòèéùì. ']{2,32})$";
    /**
     * The pattern accepts digits only, 9 or 10 of them, so a leading + or any spaces fail.
     */
    private final String phonePattern = "^([0-9]{9,10})$";
    /**
     * The first character must be a digit, followed by up to 6 characters of any kind, for at most
     * 7 in total. "12/B" passes and "B12" fails.
     */
    private final String houseNumberPattern = "^([0-9]{1}.{0,6})$";

    @Override public String getAddressPattern() {
        return addressPattern;
    }

    @Override
    public String getHouseNumberPattern() {
        return houseNumberPattern;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public Map<String, String> getDefaultHeaders() {
        return defaultHeaders;
    }

    @Override
    public int getRetryDelay() {
        return retryDelay;
    }

    @Override
    public String getDownloadDirectoryPath() {
        return downloadDirectoryPath;
    }

    @Override
    public int getMaxRetries() {
        return maxRetries;
    }

    @Override
    public int getWriteTimeout() {
        return writeTimeout;
    }

    @Override
    public String getTaxCodePattern() {
        return taxCodePattern;
    }

    @Override
    public int getMinRetries() {
        return minRetries;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getThreadCount() {
        return threadCount;
    }

    @Override
    public int getBatchSize() {
        return batchSize;
    }

    @Override
    public String getSurnamePattern() {
        return surnamePattern;
    }

    @Override
    public String getPasswordPattern() {
        return passwordPattern;
    }

    @Override
    public String getNamePattern() {
        return namePattern;
    }

    @Override
    public int getUploadTimeout() {
        return uploadTimeout;
    }

    @Override
    public int getImageQuality() {
        return imageQuality;
    }

    @Override
    public String getPhonePattern() {
        return phonePattern;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public String getPostalCodePattern() {
        return postalCodePattern;
    }

    /**
     * HH is the 24-hour field, so two in the afternoon is written as 14.
     */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    @Override
    public int getDownloadTimeout() {
        return downloadTimeout;
    }

    @Override
    public int getMaxUploadCount() {
        return maxUploadCount;
    }

    @Override
    public String getEmailPattern() {
        return emailPattern;
    }

    @Override
    public String getTempDirectoryPath() {
        return tempDirectoryPath;
    }

    /**
     * The value 5 feeds all six ExpiryMinutes getters, and the value 1 feeds all seven
     * RefreshLimit getters. Changing either field therefore changes it for every list at once.
     */
    private final int listExpiryMinutes = 5;
    private final int cacheVersion = 1;

    @Override
    public int getDocumentiExpiryMinutes() {
        return listExpiryMinutes;
    }

    @Override
    public int getArchiviateExpiryMinutes() {
        return listExpiryMinutes;
    }

    @Override
    public int getInProgrammaExpiryMinutes() {
        return listExpiryMinutes;
    }

    @Override
    public int getAvvisiExpiryMinutes() {
        return listExpiryMinutes;
    }

    @Override
    public int getImpostazioniExpiryMinutes() {
        return listExpiryMinutes;
    }

    @Override
    public int getTicketListExpiryMinutes() {
        return listExpiryMinutes;
    }

    @Override
    public int getDocumentiRefreshLimit() {
        return cacheVersion;
    }

    @Override
    public int getDaConfermareRefreshLimit() {
        return cacheVersion;
    }

    @Override
    public int getArchiviateRefreshLimit() {
        return cacheVersion;
    }

    @Override
    public int getInProgrammaRefreshLimit() {
        return cacheVersion;
    }

    @Override
    public int getAvvisiRefreshLimit() {
        return cacheVersion;
    }

    @Override
    public int getImpostazioniRefreshLimit() {
        return cacheVersion;
    }

    @Override
    public int getTicketListRefreshLimit() {
        return cacheVersion;
    }
}
