/*
 * Gathers the identity component's settings into one value object. These cover API endpoints and
 * credentials, the HTTP client, navigation factories, parsers and verification delegates,
 * post-login and post-logout hooks, feature switches and day intervals. The primary constructor
 * stores every argument unchanged. The constructor taking two int masks and a
 * DefaultConstructorMarker swaps chosen arguments for built-in defaults, then delegates to the
 * primary one. No field is reassigned after construction, and values leave only through the
 * getters. The equals, hashCode and toString methods each walk all fields in constructor parameter
 * order, so a new setting has to be added to both constructors, the mask layout and those three
 * methods together.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.identity.contracts.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.contracts.MsisdnVerificationDelegate;
import no.dravanor.loyaltyapp.components.identity.contracts.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkScreen;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.DefaultMemberIdParser;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberIdParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserImpl;
import no.dravanor.loyaltyapp.components.identity.states.DefaultMsisdnVerificationDelegate;
import no.dravanor.loyaltyapp.components.identity.states.DefaultStateNavigatorFactory;
import okhttp3.OkHttpClient;
import app.analytics.api.AccountTracker;
import shared.loyalty.app.components.core.locale.AppLocaleProvider;
import shared.loyalty.app.components.core.locale.DefaultAppLocaleProvider;
import shared.loyalty.app.components.navigation.main.delegate.MainNavigationActivityDelegateFactory;

/**
 * Every field is final and set once by the primary constructor, so an instance never swaps its
 * references after construction; the objects those references point to, such as the lists and the
 * OkHttpClient, are held exactly as given. Equality and hashing are by value over all fields, so
 * two separately built configs with matching settings compare equal.
 */
public final class IdentityConfig {
    /**
     * With firstMask bit 0 set this becomes a DefaultAppLocaleProvider for
     * Locale.getDefault().getLanguage(), read once at construction, so a later change of the
     * default locale does not reach a config that already exists.
     */
    private final AppLocaleProvider appLocaleProvider;
    /**
     * Defaults to false when secondMask bit 0x400 is set.
     */
    private final boolean shouldMagicLinksRedirectToEmail;
    /**
     * Defaults to false when secondMask bit 4 is set.
     */
    private final boolean shouldPasswordChangeRedirectToEmail;
    /**
     * Defaults to false when firstMask bit 0x8000 is set; its companion class field,
     * geofencingStatusActivityClass, has its own bit and default.
     */
    private final boolean showGeofencingLinkInProfile;
    /**
     * Defaults to false when firstMask bit 0x40000 is set, independently of
     * rewardsStatusActivityClass, which has bit 0x80000.
     */
    private final boolean showRewardsLinkInProfile;
    /**
     * Defaults to true when secondMask bit 0x4000 is set, one of the few switches here whose
     * default is on.
     */
    private final boolean skippingAuthenticationEnabled;
    private final String translatorApiBaseUrl;
    private final String translatorApiPublicToken;
    /**
     * Defaults to the pattern "dd/MM/yyyy" when secondMask bit 0x800 is set: two-digit day,
     * two-digit month and four-digit year, separated by slashes. Nothing here checks that a passed
     * pattern is valid.
     */
    private final String uiDateFormat;
    private final String userAgentHeaderValue;

    /**
     * Defaults to false when firstMask bit 0x400000 is set.
     */
    private final boolean forcedProfileUpdate;

    /**
     * Defaults to 182 when firstMask bit 0x1000000 is set; no range check is made, so zero or a
     * negative value is stored as given.
     */
    private final int profileUpdateReminderDialogDaysInterval;

    /**
     * Defaults to false when firstMask bit 0x10000 is set.
     */
    private final boolean enableParkingModule;
    /**
     * Has no default, so the caller must always supply it; the same holds for apiBaseUrl and
     * apiLoyaltyClub below.
     */
    private final AccountTracker analytics;
    private final String apiBaseUrl;
    private final String apiClientAuthorization;
    private final String apiLoyaltyClub;

    /**
     * Defaults to true when firstMask bit 0x4000000 is set, while the related opt-out message
     * switch defaults to false under bit 0x8000000.
     */
    private final boolean endMembershipOptionEnabled;

    /**
     * Defaults to 1 when firstMask bit 0x10000000 is set; like the other interval fields it takes
     * any int without a check.
     */
    private final int consentsCheckDaysInterval;
    /**
     * Defaults to false when secondMask bit 0x2000 is set.
     */
    private final boolean debugErrorMessagesEnabled;
    /**
     * Never defaulted: firstMask bit 30, which would match this parameter, is not tested.
     */
    private final String defaultCountryCode;
    /**
     * Defaults to Kotlin's emptyList() when secondMask bit 0x8000 is set; otherwise the passed
     * list reference is kept as is, and equality compares its elements in order.
     */
    private final List<String> disabledProfileFields;
    /**
     * Defaults to false when firstMask bit 0x100000 is set.
     */
    private final boolean drawingUnderStatusBarEnabled;
    private final boolean endMembershipOptOutMessageEnabled;
    /**
     * Has no default; the passed delegate is stored and returned by getRefreshTokenDelegate.
     */
    private final RefreshTokenDelegate refreshTokenDelegate;
    /**
     * Defaults to LoginActivity.class when firstMask bit 0x20000 is set; the type is Class<?>, so
     * nothing here checks what kind of class is passed.
     */
    private final Class<?> geofencingStatusActivityClass;
    /**
     * Unlike unverifiedMsisdnStateNavigatorFactory, this factory has no default and is always
     * taken as passed.
     */
    private final AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
    /**
     * Defaults to a new DefaultStateNavigatorFactory when firstMask bit 0x4000 is set, so each
     * config built that way gets its own instance.
     */
    private final AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory;
    /**
     * Defaults to the shared LocalePickerConfig.DefaultLocalePickerConfig.INSTANCE when firstMask
     * bit 1 is set.
     */
    private final LocalePickerConfig localePickerConfig;
    /**
     * Defaults to LoginIdentifierType.Msisdn when firstMask bit 0x80000000 is set; that bit is the
     * int sign bit, so such a mask is negative (0x80000000 equals Integer.MIN_VALUE), and the &
     * test still isolates it correctly.
     */
    private final LoginIdentifierType loginMode;
    /**
     * Defaults to true when secondMask bit 1 is set.
     */
    private final boolean loginScreenFooterEnabled;
    /**
     * Defaults to a three-element list of MagicLinkScreenDefault, MagicLinkScreenVerify and
     * MagicLinkScreenReset, in that order, when secondMask bit 0x200 is set.
     */
    private final List<MagicLinkScreen> magicLinkScreens;
    private final MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory;
    /**
     * Defaults to a new DefaultMemberIdParser when secondMask bit 0x10 is set.
     */
    private final MemberIdParser memberIdParser;
    /**
     * Defaults to MsisdnParserImpl.getDefaultInstance() when secondMask bit 8 is set.
     */
    private final MsisdnParser msisdnParser;
    /**
     * Defaults to a new DefaultMsisdnVerificationDelegate when secondMask bit 0x20 is set.
     */
    private final MsisdnVerificationDelegate msisdnVerificationDelegate;
    /**
     * Has no default; the same client object passed in is handed out by getOkHttpClient, so every
     * user shares its connection settings.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Defaults to true when firstMask bit 0x200000 is set.
     */
    private final boolean overrideSystemDatePicker;
    /**
     * Defaults to false when secondMask bit 2 is set.
     */
    private final boolean passwordlessRegistration;
    /**
     * Defaults to PassThroughIntentInterceptor.INSTANCE when secondMask bit 0x80 is set, which
     * returns each intent untouched.
     */
    private final PostAuthenticationIntentInterceptor postAuthenticationIntentInterceptor;
    /**
     * Never defaulted: secondMask bit 6, matching this parameter, is not tested.
     */
    private final PostAuthenticationOperation postAuthenticationOperation;
    /**
     * Never defaulted: secondMask bit 8, matching this parameter, is not tested.
     */
    private final PostLogoutOperation postLogoutOperation;
    /**
     * Becomes an empty string when firstMask bit 0x20000000 is set.
     */
    private final String profileHeaderLabelText;
    /**
     * Defaults to false when firstMask bit 0x800000 is set; its interval is a separate field with
     * its own bit.
     */
    private final boolean profileUpdateReminderDialog;
    /**
     * Defaults to 1 when firstMask bit 0x2000000 is set.
     */
    private final int profileUpdateNonRequiredFieldsDaysInterval;
    /**
     * Defaults to a new DefaultRegistrationNavigatorFactory when firstMask bit 0x1000 is set, one
     * fresh instance per config.
     */
    private final RegistrationNavigatorFactory registrationNavigatorFactory;
    /**
     * Defaults to LoginActivity.class when firstMask bit 0x80000 is set, the same default as
     * geofencingStatusActivityClass.
     */
    private final Class<?> rewardsStatusActivityClass;
    /**
     * Defaults to 15 when secondMask bit 0x1000 is set; any int is accepted without a range check.
     */
    private final int legalAge;

    /**
     * Stores each argument into the field of the same name, with no null, range or format checks,
     * so whatever is passed, including null, is what the getters later return. The masked
     * constructor ends by calling this one, so its defaults pass through here as well. Parameter
     * order, not field declaration order, fixes the bit positions in the masks and the order used
     * by equals, hashCode and toString.
     */
    public IdentityConfig(AppLocaleProvider appLocaleProvider, LocalePickerConfig localePickerConfig, String apiLoyaltyClub,
                          String apiClientAuthorization, String apiBaseUrl, String translatorApiBaseUrl,
                          String translatorApiPublicToken, AccountTracker analytics,
                          RefreshTokenDelegate refreshTokenDelegate, String userAgentHeaderValue,
                          OkHttpClient okHttpClient,
                          MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory,
                          RegistrationNavigatorFactory registrationNavigatorFactory,
                          AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory,
                          AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory,
                          boolean showGeofencingLinkInProfile, boolean enableParkingModule,
                          Class<?> geofencingStatusActivityClass, boolean showRewardsLinkInProfile,
                          Class<?> rewardsStatusActivityClass, boolean drawingUnderStatusBarEnabled,
                          boolean overrideSystemDatePicker, boolean forcedProfileUpdate,
                          boolean profileUpdateReminderDialog, int profileUpdateReminderDialogDaysInterval,
                          int profileUpdateNonRequiredFieldsDaysInterval, boolean endMembershipOptionEnabled,
                          boolean endMembershipOptOutMessageEnabled, int consentsCheckDaysInterval,
                          String profileHeaderLabelText, String defaultCountryCode,
                          LoginIdentifierType loginMode, boolean loginScreenFooterEnabled,
                          boolean passwordlessRegistration, boolean shouldPasswordChangeRedirectToEmail,
                          MsisdnParser msisdnParser, MemberIdParser memberIdParser,
                          MsisdnVerificationDelegate msisdnVerificationDelegate,
                          PostAuthenticationOperation postAuthenticationOperation,
                          PostAuthenticationIntentInterceptor postAuthenticationIntentInterceptor,
                          PostLogoutOperation postLogoutOperation,
                          List<? extends MagicLinkScreen> magicLinkScreens,
                          boolean shouldMagicLinksRedirectToEmail, String uiDateFormat, int legalAge,
                          boolean debugErrorMessagesEnabled, boolean skippingAuthenticationEnabled,
                          List<String> disabledProfileFields) {
        // Assignments follow the parameter list one to one; none depends on another, so their
        // order has no effect.
        this.appLocaleProvider = appLocaleProvider;
        this.localePickerConfig = localePickerConfig;
        this.apiLoyaltyClub = apiLoyaltyClub;
        this.apiClientAuthorization = apiClientAuthorization;
        this.apiBaseUrl = apiBaseUrl;
        this.translatorApiBaseUrl = translatorApiBaseUrl;
        this.translatorApiPublicToken = translatorApiPublicToken;
        this.analytics = analytics;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.okHttpClient = okHttpClient;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.registrationNavigatorFactory = registrationNavigatorFactory;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;
        this.showGeofencingLinkInProfile = showGeofencingLinkInProfile;
        this.enableParkingModule = enableParkingModule;
        this.geofencingStatusActivityClass = geofencingStatusActivityClass;
        this.showRewardsLinkInProfile = showRewardsLinkInProfile;
        this.rewardsStatusActivityClass = rewardsStatusActivityClass;
        this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;
        this.overrideSystemDatePicker = overrideSystemDatePicker;
        this.forcedProfileUpdate = forcedProfileUpdate;
        this.profileUpdateReminderDialog = profileUpdateReminderDialog;
        this.profileUpdateReminderDialogDaysInterval = profileUpdateReminderDialogDaysInterval;
        this.profileUpdateNonRequiredFieldsDaysInterval = profileUpdateNonRequiredFieldsDaysInterval;
        this.endMembershipOptionEnabled = endMembershipOptionEnabled;
        this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;
        this.consentsCheckDaysInterval = consentsCheckDaysInterval;
        this.profileHeaderLabelText = profileHeaderLabelText;
        this.defaultCountryCode = defaultCountryCode;
        this.loginMode = loginMode;
        this.loginScreenFooterEnabled = loginScreenFooterEnabled;
        this.passwordlessRegistration = passwordlessRegistration;
        this.shouldPasswordChangeRedirectToEmail = shouldPasswordChangeRedirectToEmail;
        this.msisdnParser = msisdnParser;
        this.memberIdParser = memberIdParser;
        this.msisdnVerificationDelegate = msisdnVerificationDelegate;
        this.postAuthenticationOperation = postAuthenticationOperation;
        this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
        this.postLogoutOperation = postLogoutOperation;
        // The unchecked cast lets a list declared with a MagicLinkScreen subtype be kept under the
        // field's List<MagicLinkScreen> type without copying; reads through getMagicLinkScreens
        // still yield MagicLinkScreen values.
        this.magicLinkScreens = (List<MagicLinkScreen>) magicLinkScreens;
        this.shouldMagicLinksRedirectToEmail = shouldMagicLinksRedirectToEmail;
        this.uiDateFormat = uiDateFormat;
        this.legalAge = legalAge;
        this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;
        this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;
        this.disabledProfileFields = disabledProfileFields;
    }

    // Replaces every argument whose bit is set in the two masks with its default value.
    public IdentityConfig(AppLocaleProvider appLocaleProvider, LocalePickerConfig localePickerConfig, String apiLoyaltyClub,
                          String apiClientAuthorization, String apiBaseUrl, String translatorApiBaseUrl,
                          String translatorApiPublicToken, AccountTracker analytics,
                          RefreshTokenDelegate refreshTokenDelegate, String userAgentHeaderValue,
                          OkHttpClient okHttpClient,
                          MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory,
                          RegistrationNavigatorFactory registrationNavigatorFactory,
                          AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory,
                          AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory,
                          boolean showGeofencingLinkInProfile, boolean enableParkingModule,
                          Class geofencingStatusActivityClass, boolean showRewardsLinkInProfile,
                          Class rewardsStatusActivityClass, boolean drawingUnderStatusBarEnabled,
                          boolean overrideSystemDatePicker, boolean forcedProfileUpdate,
                          boolean profileUpdateReminderDialog, int profileUpdateReminderDialogDaysInterval,
                          int profileUpdateNonRequiredFieldsDaysInterval, boolean endMembershipOptionEnabled,
                          boolean endMembershipOptOutMessageEnabled, int consentsCheckDaysInterval,
                          String profileHeaderLabelText, String defaultCountryCode,
                          LoginIdentifierType loginMode, boolean loginScreenFooterEnabled,
                          boolean passwordlessRegistration, boolean shouldPasswordChangeRedirectToEmail,
                          MsisdnParser msisdnParser, MemberIdParser memberIdParser,
                          MsisdnVerificationDelegate msisdnVerificationDelegate,
                          PostAuthenticationOperation postAuthenticationOperation,
                          PostAuthenticationIntentInterceptor postAuthenticationIntentInterceptor,
                          PostLogoutOperation postLogoutOperation, List magicLinkScreens,
                          boolean shouldMagicLinksRedirectToEmail, String uiDateFormat, int legalAge,
                          boolean debugErrorMessagesEnabled, boolean skippingAuthenticationEnabled,
                          List disabledProfileFields, int firstMask, int secondMask,
                          DefaultConstructorMarker marker) {
        // The masks are read bit by bit: a set bit means "use the default", a clear bit means
        // "keep the argument". firstMask covers the first 32 parameters and secondMask the rest,
        // in parameter order (bit 0 is the first parameter of each group). For example, firstMask
        // 0x01000003 with secondMask 0 gives a locale provider built from the device language,
        // DefaultLocalePickerConfig and a reminder interval of 182, and keeps every other argument.
        // Parameters without a mask test, such as apiLoyaltyClub, apiBaseUrl, analytics,
        // okHttpClient, defaultCountryCode, postAuthenticationOperation and postLogoutOperation,
        // are always taken as passed, so their bits have no effect here. Shifting a parameter's
        // position means every later bit moves with it.
        this((firstMask & 1) != 0 ? new DefaultAppLocaleProvider(Locale.getDefault().getLanguage()) : appLocaleProvider,
                (firstMask & 2) != 0 ? LocalePickerConfig.DefaultLocalePickerConfig.INSTANCE : localePickerConfig,
                apiLoyaltyClub, apiClientAuthorization, apiBaseUrl, translatorApiBaseUrl, translatorApiPublicToken,
                analytics, refreshTokenDelegate, userAgentHeaderValue, okHttpClient,
                mainNavigationActivityDelegateFactory,
                (firstMask & 0x1000) != 0 ? new DefaultRegistrationNavigatorFactory() : registrationNavigatorFactory,
                guestStateAuthenticationNavigatorFactory,
                (firstMask & 0x4000) != 0 ? new DefaultStateNavigatorFactory() : unverifiedMsisdnStateNavigatorFactory,
                (firstMask & 0x8000) != 0 ? false : showGeofencingLinkInProfile,
                (firstMask & 0x10000) != 0 ? false : enableParkingModule,
                (firstMask & 0x20000) != 0 ? LoginActivity.class : geofencingStatusActivityClass,
                (firstMask & 0x40000) != 0 ? false : showRewardsLinkInProfile,
                (firstMask & 0x80000) != 0 ? LoginActivity.class : rewardsStatusActivityClass,
                (firstMask & 0x100000) != 0 ? false : drawingUnderStatusBarEnabled,
                (firstMask & 0x200000) != 0 ? true : overrideSystemDatePicker,
                (firstMask & 0x400000) != 0 ? false : forcedProfileUpdate,
                (firstMask & 0x800000) != 0 ? false : profileUpdateReminderDialog,
                (firstMask & 0x1000000) != 0 ? 182 : profileUpdateReminderDialogDaysInterval,
                (firstMask & 0x2000000) != 0 ? 1 : profileUpdateNonRequiredFieldsDaysInterval,
                (firstMask & 0x4000000) != 0 ? true : endMembershipOptionEnabled,
                (firstMask & 0x8000000) != 0 ? false : endMembershipOptOutMessageEnabled,
                (firstMask & 0x10000000) != 0 ? 1 : consentsCheckDaysInterval,
                (firstMask & 0x20000000) != 0 ? "" : profileHeaderLabelText,
                defaultCountryCode,
                (firstMask & 0x80000000) != 0 ? LoginIdentifierType.Msisdn : loginMode,
                (secondMask & 1) != 0 ? true : loginScreenFooterEnabled,
                (secondMask & 2) != 0 ? false : passwordlessRegistration,
                (secondMask & 4) != 0 ? false : shouldPasswordChangeRedirectToEmail,
                (secondMask & 8) != 0 ? MsisdnParserImpl.getDefaultInstance() : msisdnParser,
                (secondMask & 0x10) != 0 ? new DefaultMemberIdParser() : memberIdParser,
                (secondMask & 0x20) != 0 ? new DefaultMsisdnVerificationDelegate() : msisdnVerificationDelegate,
                postAuthenticationOperation,
                (secondMask & 0x80) != 0 ? PassThroughIntentInterceptor.INSTANCE : postAuthenticationIntentInterceptor,
                postLogoutOperation,
                (secondMask & 0x200) != 0
                        ? kotlin.collections.CollectionsKt.listOf(new MagicLinkScreen[]{MagicLinkScreen.MagicLinkScreenDefault.INSTANCE,
                        MagicLinkScreen.MagicLinkScreenVerify.INSTANCE, MagicLinkScreen.MagicLinkScreenReset.INSTANCE})
                        : magicLinkScreens,
                (secondMask & 0x400) != 0 ? false : shouldMagicLinksRedirectToEmail,
                (secondMask & 0x800) != 0 ? "dd/MM/yyyy" : uiDateFormat,
                (secondMask & 0x1000) != 0 ? 15 : legalAge,
                (secondMask & 0x2000) != 0 ? false : debugErrorMessagesEnabled,
                (secondMask & 0x4000) != 0 ? true : skippingAuthenticationEnabled,
                (secondMask & 0x8000) != 0 ? kotlin.collections.CollectionsKt.emptyList() : disabledProfileFields);
    }

    /**
     * Returns the operation exactly as passed; having no default, it is null only if the caller
     * passed null.
     */
    public final PostAuthenticationOperation getPostAuthenticationOperation() {
        return this.postAuthenticationOperation;
    }

    /**
     * Returns the logout operation exactly as passed; like the post-authentication operation it
     * has no default.
     */
    public final PostLogoutOperation getPostLogoutOperation() {
        return this.postLogoutOperation;
    }

    public final String getProfileHeaderLabelText() {
        return this.profileHeaderLabelText;
    }

    public final int getProfileUpdateNonRequiredFieldsDaysInterval() {
        return this.profileUpdateNonRequiredFieldsDaysInterval;
    }

    /**
     * Returns the stored delegate, the same object for every call.
     */
    public final RefreshTokenDelegate getRefreshTokenDelegate() {
        return this.refreshTokenDelegate;
    }

    public final RegistrationNavigatorFactory getRegistrationNavigatorFactory() {
        return this.registrationNavigatorFactory;
    }

    /**
     * Returns LoginActivity.class when the config was built with firstMask bit 0x80000 set,
     * otherwise the passed class.
     */
    public final Class<?> getRewardsStatusActivityClass() {
        return this.rewardsStatusActivityClass;
    }

    public final boolean getShouldMagicLinksRedirectToEmail() {
        return this.shouldMagicLinksRedirectToEmail;
    }

    public final boolean getShouldPasswordChangeRedirectToEmail() {
        return this.shouldPasswordChangeRedirectToEmail;
    }

    public final boolean getShowGeofencingLinkInProfile() {
        return this.showGeofencingLinkInProfile;
    }

    public final boolean getShowRewardsLinkInProfile() {
        return this.showRewardsLinkInProfile;
    }

    public final boolean getSkippingAuthenticationEnabled() {
        return this.skippingAuthenticationEnabled;
    }

    public final String getTranslatorApiBaseUrl() {
        return this.translatorApiBaseUrl;
    }

    public final String getTranslatorApiPublicToken() {
        return this.translatorApiPublicToken;
    }

    /**
     * Returns the pattern string itself; callers parse or format with it, and an invalid pattern
     * only fails at that point.
     */
    public final String getUiDateFormat() {
        return this.uiDateFormat;
    }

    public final String getUserAgentHeaderValue() {
        return this.userAgentHeaderValue;
    }

    public final AccountTracker getAnalytics() {
        return this.analytics;
    }

    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public final String getApiClientAuthorization() {
        return this.apiClientAuthorization;
    }

    public final String getApiLoyaltyClub() {
        return this.apiLoyaltyClub;
    }

    /**
     * The provider returned was fixed at construction; with the default, its language is the one
     * that was current then.
     */
    public final AppLocaleProvider getAppLocaleProvider() {
        return this.appLocaleProvider;
    }

    /**
     * Field-by-field value equality over every setting, kept in step with hashCode so equal
     * configs always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        // An object compared with itself returns true at once without visiting any field.
        if (this != o) {
            // Null and any other type fail this instanceof test and fall through to false.
            if (o instanceof IdentityConfig) {
                IdentityConfig other = (IdentityConfig) o;
                // The && chain stops at the first mismatch. Reference fields go through
                // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals
                // on this side's value, and primitives use ==. Delegates, parsers and factories
                // therefore match only as far as their own equals allows, and two configs that
                // each built a fresh default object, such as a
                // DefaultRegistrationNavigatorFactory, depend on that class's equals to match. The
                // lists compare element by element in order.
                if (Intrinsics.areEqual(appLocaleProvider, other.appLocaleProvider)
                        && Intrinsics.areEqual(localePickerConfig, other.localePickerConfig)
                        && Intrinsics.areEqual(apiLoyaltyClub, other.apiLoyaltyClub)
                        && Intrinsics.areEqual(apiClientAuthorization, other.apiClientAuthorization)
                        && Intrinsics.areEqual(apiBaseUrl, other.apiBaseUrl)
                        && Intrinsics.areEqual(translatorApiBaseUrl, other.translatorApiBaseUrl)
                        && Intrinsics.areEqual(translatorApiPublicToken, other.translatorApiPublicToken)
                        && Intrinsics.areEqual(analytics, other.analytics)
                        && Intrinsics.areEqual(refreshTokenDelegate, other.refreshTokenDelegate)
                        && Intrinsics.areEqual(userAgentHeaderValue, other.userAgentHeaderValue)
                        && Intrinsics.areEqual(okHttpClient, other.okHttpClient)
                        && Intrinsics.areEqual(mainNavigationActivityDelegateFactory,
                        other.mainNavigationActivityDelegateFactory)
                        && Intrinsics.areEqual(registrationNavigatorFactory, other.registrationNavigatorFactory)
                        && Intrinsics.areEqual(guestStateAuthenticationNavigatorFactory,
                        other.guestStateAuthenticationNavigatorFactory)
                        && Intrinsics.areEqual(unverifiedMsisdnStateNavigatorFactory,
                        other.unverifiedMsisdnStateNavigatorFactory)
                        && showGeofencingLinkInProfile == other.showGeofencingLinkInProfile
                        && enableParkingModule == other.enableParkingModule
                        && Intrinsics.areEqual(geofencingStatusActivityClass, other.geofencingStatusActivityClass)
                        && showRewardsLinkInProfile == other.showRewardsLinkInProfile
                        && Intrinsics.areEqual(rewardsStatusActivityClass, other.rewardsStatusActivityClass)
                        && drawingUnderStatusBarEnabled == other.drawingUnderStatusBarEnabled
                        && overrideSystemDatePicker == other.overrideSystemDatePicker
                        && forcedProfileUpdate == other.forcedProfileUpdate
                        && profileUpdateReminderDialog == other.profileUpdateReminderDialog
                        && profileUpdateReminderDialogDaysInterval == other.profileUpdateReminderDialogDaysInterval
                        && profileUpdateNonRequiredFieldsDaysInterval
                        == other.profileUpdateNonRequiredFieldsDaysInterval
                        && endMembershipOptionEnabled == other.endMembershipOptionEnabled
                        && endMembershipOptOutMessageEnabled == other.endMembershipOptOutMessageEnabled
                        && consentsCheckDaysInterval == other.consentsCheckDaysInterval
                        && Intrinsics.areEqual(profileHeaderLabelText, other.profileHeaderLabelText)
                        && Intrinsics.areEqual(defaultCountryCode, other.defaultCountryCode)
                        && Intrinsics.areEqual(loginMode, other.loginMode)
                        && loginScreenFooterEnabled == other.loginScreenFooterEnabled
                        && passwordlessRegistration == other.passwordlessRegistration
                        && shouldPasswordChangeRedirectToEmail == other.shouldPasswordChangeRedirectToEmail
                        && Intrinsics.areEqual(msisdnParser, other.msisdnParser)
                        && Intrinsics.areEqual(memberIdParser, other.memberIdParser)
                        && Intrinsics.areEqual(msisdnVerificationDelegate, other.msisdnVerificationDelegate)
                        && Intrinsics.areEqual(postAuthenticationOperation, other.postAuthenticationOperation)
                        && Intrinsics.areEqual(postAuthenticationIntentInterceptor,
                        other.postAuthenticationIntentInterceptor)
                        && Intrinsics.areEqual(postLogoutOperation, other.postLogoutOperation)
                        && Intrinsics.areEqual(magicLinkScreens, other.magicLinkScreens)
                        && shouldMagicLinksRedirectToEmail == other.shouldMagicLinksRedirectToEmail
                        && Intrinsics.areEqual(uiDateFormat, other.uiDateFormat)
                        && legalAge == other.legalAge
                        && debugErrorMessagesEnabled == other.debugErrorMessagesEnabled
                        && skippingAuthenticationEnabled == other.skippingAuthenticationEnabled
                        && Intrinsics.areEqual(disabledProfileFields, other.disabledProfileFields)) {
                    return true;
                }
            }
            // Reached when o is not an IdentityConfig or some field differs.
            return false;
        }
        // Reached only when o is this same instance.
        return true;
    }

    public final int getConsentsCheckDaysInterval() {
        return this.consentsCheckDaysInterval;
    }

    public final boolean getDebugErrorMessagesEnabled() {
        return this.debugErrorMessagesEnabled;
    }

    public final String getDefaultCountryCode() {
        return this.defaultCountryCode;
    }

    /**
     * Folds every field, in the same order equals compares them, into one int using the usual
     * multiply-by-31-and-add scheme; int overflow simply wraps around, which Java defines and
     * which still gives a stable value.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0. For example, if the first two fields hash to 5 and 7, the
        // running value after the second step is 5 * 31 + 7 = 162, and every later field
        // multiplies that by 31 again before adding its own part.
        int result = appLocaleProvider != null ? appLocaleProvider.hashCode() : 0;
        result = result * 31 + (localePickerConfig != null ? localePickerConfig.hashCode() : 0);
        result = result * 31 + (apiLoyaltyClub != null ? apiLoyaltyClub.hashCode() : 0);
        result = result * 31 + (apiClientAuthorization != null ? apiClientAuthorization.hashCode() : 0);
        result = result * 31 + (apiBaseUrl != null ? apiBaseUrl.hashCode() : 0);
        result = result * 31 + (translatorApiBaseUrl != null ? translatorApiBaseUrl.hashCode() : 0);
        result = result * 31 + (translatorApiPublicToken != null ? translatorApiPublicToken.hashCode() : 0);
        result = result * 31 + (analytics != null ? analytics.hashCode() : 0);
        result = result * 31 + (refreshTokenDelegate != null ? refreshTokenDelegate.hashCode() : 0);
        result = result * 31 + (userAgentHeaderValue != null ? userAgentHeaderValue.hashCode() : 0);
        result = result * 31 + (okHttpClient != null ? okHttpClient.hashCode() : 0);
        result = result * 31 + (mainNavigationActivityDelegateFactory != null
                ? mainNavigationActivityDelegateFactory.hashCode() : 0);
        result = result * 31 + (registrationNavigatorFactory != null ? registrationNavigatorFactory.hashCode() : 0);
        result = result * 31 + (guestStateAuthenticationNavigatorFactory != null
                ? guestStateAuthenticationNavigatorFactory.hashCode() : 0);
        result = result * 31 + (unverifiedMsisdnStateNavigatorFactory != null
                ? unverifiedMsisdnStateNavigatorFactory.hashCode() : 0);
        // Booleans add 1 for true and 0 for false, rather than the values Boolean.hashCode would
        // give; both configs use the same rule, so the result is still consistent with equals.
        result = result * 31 + (showGeofencingLinkInProfile ? 1 : 0);
        result = result * 31 + (enableParkingModule ? 1 : 0);
        result = result * 31 + (geofencingStatusActivityClass != null ? geofencingStatusActivityClass.hashCode() : 0);
        result = result * 31 + (showRewardsLinkInProfile ? 1 : 0);
        result = result * 31 + (rewardsStatusActivityClass != null ? rewardsStatusActivityClass.hashCode() : 0);
        result = result * 31 + (drawingUnderStatusBarEnabled ? 1 : 0);
        result = result * 31 + (overrideSystemDatePicker ? 1 : 0);
        result = result * 31 + (forcedProfileUpdate ? 1 : 0);
        result = result * 31 + (profileUpdateReminderDialog ? 1 : 0);
        // Int fields are added as they are; for example, an interval of 182 adds exactly 182 at
        // this step.
        result = result * 31 + profileUpdateReminderDialogDaysInterval;
        result = result * 31 + profileUpdateNonRequiredFieldsDaysInterval;
        result = result * 31 + (endMembershipOptionEnabled ? 1 : 0);
        result = result * 31 + (endMembershipOptOutMessageEnabled ? 1 : 0);
        result = result * 31 + consentsCheckDaysInterval;
        result = result * 31 + (profileHeaderLabelText != null ? profileHeaderLabelText.hashCode() : 0);
        result = result * 31 + (defaultCountryCode != null ? defaultCountryCode.hashCode() : 0);
        result = result * 31 + (loginMode != null ? loginMode.hashCode() : 0);
        result = result * 31 + (loginScreenFooterEnabled ? 1 : 0);
        result = result * 31 + (passwordlessRegistration ? 1 : 0);
        result = result * 31 + (shouldPasswordChangeRedirectToEmail ? 1 : 0);
        result = result * 31 + (msisdnParser != null ? msisdnParser.hashCode() : 0);
        result = result * 31 + (memberIdParser != null ? memberIdParser.hashCode() : 0);
        result = result * 31 + (msisdnVerificationDelegate != null ? msisdnVerificationDelegate.hashCode() : 0);
        result = result * 31 + (postAuthenticationOperation != null ? postAuthenticationOperation.hashCode() : 0);
        result = result * 31 + (postAuthenticationIntentInterceptor != null
                ? postAuthenticationIntentInterceptor.hashCode() : 0);
        result = result * 31 + (postLogoutOperation != null ? postLogoutOperation.hashCode() : 0);
        // List hashes depend on the elements and their order, matching the element-wise list
        // comparison in equals.
        result = result * 31 + (magicLinkScreens != null ? magicLinkScreens.hashCode() : 0);
        result = result * 31 + (shouldMagicLinksRedirectToEmail ? 1 : 0);
        result = result * 31 + (uiDateFormat != null ? uiDateFormat.hashCode() : 0);
        result = result * 31 + legalAge;
        result = result * 31 + (debugErrorMessagesEnabled ? 1 : 0);
        result = result * 31 + (skippingAuthenticationEnabled ? 1 : 0);
        result = result * 31 + (disabledProfileFields != null ? disabledProfileFields.hashCode() : 0);
        return result;
    }

    /**
     * Returns the stored list reference itself, not a copy, so it reflects whatever list the
     * constructor received.
     */
    public final List<String> getDisabledProfileFields() {
        return this.disabledProfileFields;
    }

    public final boolean getDrawingUnderStatusBarEnabled() {
        return this.drawingUnderStatusBarEnabled;
    }

    public final boolean getEnableParkingModule() {
        return this.enableParkingModule;
    }

    public final boolean getEndMembershipOptOutMessageEnabled() {
        return this.endMembershipOptOutMessageEnabled;
    }

    public final boolean getEndMembershipOptionEnabled() {
        return this.endMembershipOptionEnabled;
    }

    /**
     * Returns LoginActivity.class when built with firstMask bit 0x20000 set, otherwise the passed
     * class.
     */
    public final Class<?> getGeofencingStatusActivityClass() {
        return this.geofencingStatusActivityClass;
    }

    public final AuthenticationNavigatorFactory getGuestStateAuthenticationNavigatorFactory() {
        return this.guestStateAuthenticationNavigatorFactory;
    }

    public final LocalePickerConfig getLocalePickerConfig() {
        return this.localePickerConfig;
    }

    public final LoginIdentifierType getLoginMode() {
        return this.loginMode;
    }

    public final boolean getLoginScreenFooterEnabled() {
        return this.loginScreenFooterEnabled;
    }

    /**
     * Returns the same list object that was stored, including the shared three-screen default list
     * when that bit was set.
     */
    public final List<MagicLinkScreen> getMagicLinkScreens() {
        return this.magicLinkScreens;
    }

    public final MainNavigationActivityDelegateFactory getMainNavigationActivityDelegateFactory() {
        return this.mainNavigationActivityDelegateFactory;
    }

    /**
     * Lists every field as name=value in constructor parameter order inside a "Config(" prefix and
     * a closing parenthesis.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as "null", Class fields as "class " plus the
        // class name, and lists through their own toString, so the output can be long.
        return "Config(appLocaleProvider=" + appLocaleProvider + ", localePickerConfig=" + localePickerConfig
                + ", apiLoyaltyClub=" + apiLoyaltyClub + ", apiClientAuthorization=" + apiClientAuthorization
                + ", apiBaseUrl=" + apiBaseUrl + ", translatorApiBaseUrl=" + translatorApiBaseUrl
                + ", translatorApiPublicToken=" + translatorApiPublicToken + ", analytics=" + analytics
                + ", refreshTokenDelegate=" + refreshTokenDelegate + ", userAgentHeaderValue=" + userAgentHeaderValue
                + ", okHttpClient=" + okHttpClient + ", mainNavigationActivityDelegateFactory="
                + mainNavigationActivityDelegateFactory + ", registrationNavigatorFactory="
                + registrationNavigatorFactory + ", guestStateAuthenticationNavigatorFactory="
                + guestStateAuthenticationNavigatorFactory + ", unverifiedMsisdnStateNavigatorFactory="
                + unverifiedMsisdnStateNavigatorFactory + ", showGeofencingLinkInProfile="
                + showGeofencingLinkInProfile + ", enableParkingModule=" + enableParkingModule
                + ", geofencingStatusActivityClass=" + geofencingStatusActivityClass + ", showRewardsLinkInProfile="
                + showRewardsLinkInProfile + ", rewardsStatusActivityClass=" + rewardsStatusActivityClass
                + ", drawingUnderStatusBarEnabled=" + drawingUnderStatusBarEnabled + ", overrideSystemDatePicker="
                + overrideSystemDatePicker + ", forcedProfileUpdate=" + forcedProfileUpdate
                + ", profileUpdateReminderDialog=" + profileUpdateReminderDialog
                + ", profileUpdateReminderDialogDaysInterval=" + profileUpdateReminderDialogDaysInterval
                + ", profileUpdateNonRequiredFieldsDaysInterval=" + profileUpdateNonRequiredFieldsDaysInterval
                + ", endMembershipOptionEnabled=" + endMembershipOptionEnabled
                + ", endMembershipOptOutMessageEnabled=" + endMembershipOptOutMessageEnabled
                + ", consentsCheckDaysInterval=" + consentsCheckDaysInterval + ", profileHeaderLabelText="
                + profileHeaderLabelText + ", defaultCountryCode=" + defaultCountryCode + ", loginMode=" + loginMode
                + ", loginScreenFooterEnabled=" + loginScreenFooterEnabled + ", passwordlessRegistration="
                + passwordlessRegistration + ", shouldPasswordChangeRedirectToEmail="
                + shouldPasswordChangeRedirectToEmail + ", msisdnParser=" + msisdnParser + ", memberIdParser="
                + memberIdParser + ", msisdnVerificationDelegate=" + msisdnVerificationDelegate
                + ", postAuthenticationOperation=" + postAuthenticationOperation
                + ", postAuthenticationIntentInterceptor=" + postAuthenticationIntentInterceptor
                + ", postLogoutOperation=" + postLogoutOperation + ", magicLinkScreens=" + magicLinkScreens
                + ", shouldMagicLinksRedirectToEmail=" + shouldMagicLinksRedirectToEmail + ", uiDateFormat="
                + uiDateFormat + ", legalAge=" + legalAge + ", debugErrorMessagesEnabled=" + debugErrorMessagesEnabled
                + ", skippingAuthenticationEnabled=" + skippingAuthenticationEnabled + ", disabledProfileFields="
                + disabledProfileFields + ")";
    }

    public final MemberIdParser getMemberIdParser() {
        return this.memberIdParser;
    }

    public final MsisdnParser getMsisdnParser() {
        return this.msisdnParser;
    }

    /**
     * Returns the one client object passed in, shared with everything that reads it.
     */
    public final OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    public final boolean getOverrideSystemDatePicker() {
        return this.overrideSystemDatePicker;
    }

    public final boolean getPasswordlessRegistration() {
        return this.passwordlessRegistration;
    }

    /**
     * Returns PassThroughIntentInterceptor.INSTANCE when the default bit was set, otherwise the
     * passed interceptor.
     */
    public final PostAuthenticationIntentInterceptor getPostAuthenticationIntentInterceptor() {
        return this.postAuthenticationIntentInterceptor;
    }

    // Default interceptor: hands the intent back unchanged.
    static final class PassThroughIntentInterceptor implements PostAuthenticationIntentInterceptor {
        /**
         * One shared instance serves every config that takes the default; the class keeps no
         * state, so sharing it changes nothing between users.
         */
        public static final PassThroughIntentInterceptor INSTANCE = new PassThroughIntentInterceptor();

        /**
         * Part of the PostAuthenticationIntentInterceptor contract; this variant leaves the intent
         * exactly as received.
         */
        @Override
        public final Intent intercept(Intent intent) {
            // Returns the very same Intent object, so any change the caller makes afterwards shows
            // in it, and a null intent comes back as null.
            return intent;
        }
    }
}
