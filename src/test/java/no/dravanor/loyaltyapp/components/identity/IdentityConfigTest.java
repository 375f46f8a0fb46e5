/*
 * Checks IdentityConfig's constructors by reflection: the 48-argument primary constructor, and a
 * 51-argument one that takes the same arguments plus two int bit masks and a final slot left null.
 * NAMES gives the field name for each parameter position, and DEFAULTS lists the positions that
 * have defaults and what those defaults are. values(0) and values(1) give two argument sets built
 * once. Swapping a single position between these sets or masks shows whether that field defaults,
 * is kept as passed, and is covered by equals, hashCode and toString.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkScreen;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.DefaultMemberIdParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserImpl;
import no.dravanor.loyaltyapp.components.identity.states.DefaultMsisdnVerificationDelegate;
import no.dravanor.loyaltyapp.components.identity.states.DefaultStateNavigatorFactory;
import okhttp3.OkHttpClient;
import org.junit.Test;
import shared.loyalty.app.components.core.locale.DefaultAppLocaleProvider;

public class IdentityConfigTest {
    /**
     * Field names in constructor parameter order: entry i names parameter i of the primary
     * constructor and mask bit i.
     */
    private static final String[] NAMES = {"appLocaleProvider", "localePickerConfig", "apiLoyaltyClub",
            "apiClientAuthorization", "apiBaseUrl", "translatorApiBaseUrl", "translatorApiPublicToken", "analytics",
            "refreshTokenDelegate", "userAgentHeaderValue", "okHttpClient", "mainNavigationActivityDelegateFactory",
            "registrationNavigatorFactory", "guestStateAuthenticationNavigatorFactory",
            "unverifiedMsisdnStateNavigatorFactory", "showGeofencingLinkInProfile", "enableParkingModule",
            "geofencingStatusActivityClass", "showRewardsLinkInProfile", "rewardsStatusActivityClass",
            "drawingUnderStatusBarEnabled", "overrideSystemDatePicker", "forcedProfileUpdate",
            "profileUpdateReminderDialog", "profileUpdateReminderDialogDaysInterval",
            "profileUpdateNonRequiredFieldsDaysInterval", "endMembershipOptionEnabled",
            "endMembershipOptOutMessageEnabled", "consentsCheckDaysInterval", "profileHeaderLabelText",
            "defaultCountryCode", "loginMode", "loginScreenFooterEnabled", "passwordlessRegistration",
            "shouldPasswordChangeRedirectToEmail", "msisdnParser", "memberIdParser", "msisdnVerificationDelegate",
            "postAuthenticationOperation", "postAuthenticationIntentInterceptor", "postLogoutOperation",
            "magicLinkScreens", "shouldMagicLinksRedirectToEmail", "uiDateFormat", "legalAge",
            "debugErrorMessagesEnabled", "skippingAuthenticationEnabled", "disabledProfileFields"};
    /** Parameter index and its default: a value, or the class of a fresh default instance. */
    private static final Object[][] DEFAULTS = {{0, DefaultAppLocaleProvider.class},
            {1, LocalePickerConfig.DefaultLocalePickerConfig.INSTANCE}, {12, DefaultRegistrationNavigatorFactory.class},
            {14, DefaultStateNavigatorFactory.class}, {15, false}, {16, false}, {17, LoginActivity.class}, {18, false},
            {19, LoginActivity.class}, {20, false}, {21, true}, {22, false}, {23, false}, {24, 182}, {25, 1},
            {26, true}, {27, false}, {28, 1}, {29, ""}, {31, LoginIdentifierType.Msisdn}, {32, true}, {33, false},
            {34, false}, {35, MsisdnParserImpl.getDefaultInstance()}, {36, DefaultMemberIdParser.class},
            {37, DefaultMsisdnVerificationDelegate.class}, {39, IdentityConfig.PassThroughIntentInterceptor.INSTANCE},
            {41, List.of(MagicLinkScreen.MagicLinkScreenDefault.INSTANCE, MagicLinkScreen.MagicLinkScreenVerify.INSTANCE,
                    MagicLinkScreen.MagicLinkScreenReset.INSTANCE)},
            {42, false}, {43, "dd/MM/yyyy"}, {44, 15}, {45, false}, {46, true}, {47, List.of()}};
    /**
     * Each constructor is chosen by parameter count alone, and findFirst().get() fails at class
     * load if no public constructor has that count.
     */
    private static final Constructor<?> PRIMARY = constructor(48);
    private static final Constructor<?> MASKED = constructor(51);
    /**
     * Static fields initialise in order and values() reads PRIMARY, so PRIMARY must be declared
     * before this line.
     */
    private static final Object[][] VALUES = {values(0), values(1)};

    private static Constructor<?> constructor(int parameters) {
        return Arrays.stream(IdentityConfig.class.getConstructors())
                .filter(c -> c.getParameterCount() == parameters).findFirst().get();
    }

    /** Distinct arguments per variant n; interfaces become fakes named after their variant. */
    private static Object[] values(int n) {
        Class<?>[] types = PRIMARY.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            // Each type gets a value that depends on n. For n = 1, a String is "s1", a boolean
            // true, an int 101, a Class Integer.class, and the LoginIdentifierType is the one at
            // index 0. OkHttpClient is a new instance each time, and any other type becomes a fake
            // named by its simple name plus n.
            values[i] = t == String.class ? "s" + n : t == boolean.class ? n == 1 : t == int.class ? 100 + n
                    : t == Class.class ? (n == 0 ? String.class : Integer.class) : t == List.class ? List.of("l" + n)
                    : t == LoginIdentifierType.class ? LoginIdentifierType.values()[1 - n]
                    : t == LocalePickerConfig.class ? new LocalePickerConfig.LocaleList(List.of("l" + n))
                    : t == OkHttpClient.class ? new OkHttpClient()
                    : IdentityFakes.fake(t, t.getSimpleName() + n, new ArrayList<>());
        }
        return values;
    }

    private static IdentityConfig create(Object[] args, int first, int second) throws Exception {
        // copyOf pads the array to 51 with null, so the final slot stays null. Positions 48 and 49
        // hold the masks: bit i of the first covers parameters 0 to 31, and bit i − 32 of the
        // second covers 32 to 47.
        Object[] all = Arrays.copyOf(args, 51);
        all[48] = first;
        all[49] = second;
        return (IdentityConfig) MASKED.newInstance(all);
    }

    /**
     * Reads the field named NAMES[index] reflectively, so a renamed field fails here with
     * NoSuchFieldException.
     */
    private static Object field(IdentityConfig config, int index) throws Exception {
        Field field = IdentityConfig.class.getDeclaredField(NAMES[index]);
        field.setAccessible(true);
        return field.get(config);
    }

    /**
     * A Class default expects an instance of that class, unless the value is itself a Class, as
     * for parameters 17 and 19, in which case it compares by equals. For example,
     * DefaultMemberIdParser.class accepts any DefaultMemberIdParser, while LoginActivity.class
     * must equal the value.
     */
    private static boolean isDefault(Object value, Object expected) {
        return expected instanceof Class && !(value instanceof Class) ? ((Class<?>) expected).isInstance(value)
                : expected.equals(value);
    }

    @Test
    public void eachMaskBitDefaultsItsOwnArgumentOnly() throws Exception {
        // Sets only the mask bit of the position under test. For example, index 35 gives a first
        // mask of 0 and a second of 1 << 3 = 8.
        for (Object[] d : DEFAULTS) {
            int i = (int) d[0];
            for (Object[] variant : VALUES) {
                Object[] args = variant.clone();
                // Skips a variant whose argument already equals the default, such as variant 0's
                // false booleans, because there a defaulted field would look the same as a kept
                // one.
                if (isDefault(args[i], d[1])) {
                    continue;
                }
                IdentityConfig config = create(args, i < 32 ? 1 << i : 0, i < 32 ? 0 : 1 << (i - 32));
                // Putting the read-back default into the arguments and building through the
                // primary constructor shows, through equals, that every other argument was kept as
                // passed.
                args[i] = field(config, i);
                assertTrue(NAMES[i], isDefault(args[i], d[1]));
                assertEquals(NAMES[i], PRIMARY.newInstance(args), config);
            }
        }
    }

    @Test
    public void argumentsWithoutAMaskBitAreKept() throws Exception {
        // Masks of -1 set every bit. The listed positions are exactly those missing from DEFAULTS,
        // and even with every bit set they must keep the values passed in.
        IdentityConfig config = create(VALUES[0], -1, -1);
        for (int i : new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 30, 38, 40}) {
            assertEquals(NAMES[i], VALUES[0][i], field(config, i));
        }
    }

    @Test
    public void equalsHashCodeAndToStringCoverEveryField() throws Exception {
        Object config = PRIMARY.newInstance(VALUES[0]);
        assertEquals(PRIMARY.newInstance(VALUES[0]), config);
        assertEquals(PRIMARY.newInstance(VALUES[0]).hashCode(), config.hashCode());
        // One position at a time takes its variant 1 value. equals, hashCode and toString must all
        // change, and toString must show name=value for that field.
        for (int i = 0; i < NAMES.length; i++) {
            Object[] args = VALUES[0].clone();
            args[i] = VALUES[1][i];
            Object other = PRIMARY.newInstance(args);
            assertNotEquals(NAMES[i], config, other);
            assertNotEquals(NAMES[i], config.hashCode(), other.hashCode());
            assertTrue(NAMES[i], config.toString().contains(NAMES[i] + "=" + field((IdentityConfig) config, i)));
            assertNotEquals(NAMES[i], config.toString(), other.toString());
        }
    }
}
