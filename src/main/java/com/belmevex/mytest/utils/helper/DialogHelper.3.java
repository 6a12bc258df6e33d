package com.belmevex.mytest.utils.helper;
import android.content.Context;

/**
 * Stateless holder for one static lookup from a numbered category and a language code to a string
 * resource. The language is picked by choosing a different resource identifier, not by changing
 * the configuration, so the text behind each identifier is still resolved under the context's own
 * configuration.
 */
public class DialogHelper {

    /**
     * Returns the localized string for the given category (1-21) and language code.
     * Unknown language codes fall back to the default string of the category;
     * unknown categories give an empty string.
     */
    public static String getLocalizedString(Context context, int category, String languageCode) {
        // Never reaches getString as 0: every category from 1 to 21 assigns it in every branch,
        // including its default, and any other category returns before the lookup.
        int resId = 0;

        // Category numbers do not follow identifier order. Category 2 starts at 2131953341 while
        // category 3 starts at 2131953159, so an identifier can't be computed from the category
        // number; each block has to be edited by hand.
        switch (category) {
            case 1:
                // A null languageCode throws NullPointerException here, because a Java switch on a
                // String dereferences it. This happens only for categories 1 to 21; any other
                // category returns "" before languageCode is read.
                switch (languageCode) {
                    // Matching is exact and case-sensitive. "EN", "en-US" or "zh" all fall to the
                    // default branch and get the default string rather than an error.
                    case "en": resId = 2131953123; break;
                    case "vi": resId = 2131953132; break;
                    // Only the two Chinese codes carry a region. A plain "zh", or any differently
                    // cased or differently joined form, is not matched and falls to the default.
                    case "zh-CN": resId = 2131953121; break;
                    case "zh-TW": resId = 2131953131; break;
                    case "es": resId = 2131953124; break;
                    case "pt": resId = 2131953129; break;
                    case "ru": resId = 2131953130; break;
                    case "de": resId = 2131953122; break;
                    // Only the literal code "in" is matched, so a caller passing "id" gets the
                    // default string of the category.
                    case "in": resId = 2131953126; break;
                    case "ko": resId = 2131953127; break;
                    case "fr": resId = 2131953125; break;
                    case "my": resId = 2131953128; break;
                    // Inside every category the 13 identifiers form one consecutive run that
                    // starts at the default. Category 1 runs from 2131953120 (default) through
                    // 2131953132 ("vi"), in the order default, zh-CN, de, en, es, fr, in, ko, my,
                    // pt, ru, zh-TW, vi. The 21 runs together cover 2131953120 to 2131953392
                    // without overlap, which gives a quick check when an entry is edited.
                    default: resId = 2131953120; break;
                }
                break;
            // Each category block has the same shape: twelve language cases plus a default. Adding
            // a language means adding a case to all 21 blocks, or that category silently returns
            // its default string for the new code.
            case 2:
                switch (languageCode) {
                    case "en": resId = 2131953344; break;
                    case "vi": resId = 2131953353; break;
                    case "zh-CN": resId = 2131953342; break;
                    case "zh-TW": resId = 2131953352; break;
                    case "es": resId = 2131953345; break;
                    case "pt": resId = 2131953350; break;
                    case "ru": resId = 2131953351; break;
                    case "de": resId = 2131953343; break;
                    case "in": resId = 2131953347; break;
                    case "ko": resId = 2131953348; break;
                    case "fr": resId = 2131953346; break;
                    case "my": resId = 2131953349; break;
                    default: resId = 2131953341; break;
                }
                break;
            case 3:
                switch (languageCode) {
                    case "en": resId = 2131953162; break;
                    case "vi": resId = 2131953171; break;
                    case "zh-CN": resId = 2131953160; break;
                    case "zh-TW": resId = 2131953170; break;
                    case "es": resId = 2131953163; break;
                    case "pt": resId = 2131953168; break;
                    case "ru": resId = 2131953169; break;
                    case "de": resId = 2131953161; break;
                    case "in": resId = 2131953165; break;
                    case "ko": resId = 2131953166; break;
                    case "fr": resId = 2131953164; break;
                    case "my": resId = 2131953167; break;
                    default: resId = 2131953159; break;
                }
                break;
            case 4:
                switch (languageCode) {
                    case "en": resId = 2131953383; break;
                    case "vi": resId = 2131953392; break;
                    case "zh-CN": resId = 2131953381; break;
                    case "zh-TW": resId = 2131953391; break;
                    case "es": resId = 2131953384; break;
                    case "pt": resId = 2131953389; break;
                    case "ru": resId = 2131953390; break;
                    case "de": resId = 2131953382; break;
                    case "in": resId = 2131953386; break;
                    case "ko": resId = 2131953387; break;
                    case "fr": resId = 2131953385; break;
                    case "my": resId = 2131953388; break;
                    default: resId = 2131953380; break;
                }
                break;
            case 5:
                switch (languageCode) {
                    case "en": resId = 2131953136; break;
                    case "vi": resId = 2131953145; break;
                    case "zh-CN": resId = 2131953134; break;
                    case "zh-TW": resId = 2131953144; break;
                    case "es": resId = 2131953137; break;
                    case "pt": resId = 2131953142; break;
                    case "ru": resId = 2131953143; break;
                    case "de": resId = 2131953135; break;
                    case "in": resId = 2131953139; break;
                    case "ko": resId = 2131953140; break;
                    case "fr": resId = 2131953138; break;
                    case "my": resId = 2131953141; break;
                    default: resId = 2131953133; break;
                }
                break;
            case 6:
                switch (languageCode) {
                    case "en": resId = 2131953149; break;
                    case "vi": resId = 2131953158; break;
                    case "zh-CN": resId = 2131953147; break;
                    case "zh-TW": resId = 2131953157; break;
                    case "es": resId = 2131953150; break;
                    case "pt": resId = 2131953155; break;
                    case "ru": resId = 2131953156; break;
                    case "de": resId = 2131953148; break;
                    case "in": resId = 2131953152; break;
                    case "ko": resId = 2131953153; break;
                    case "fr": resId = 2131953151; break;
                    case "my": resId = 2131953154; break;
                    default: resId = 2131953146; break;
                }
                break;
            case 7:
                switch (languageCode) {
                    case "en": resId = 2131953253; break;
                    case "vi": resId = 2131953262; break;
                    case "zh-CN": resId = 2131953251; break;
                    case "zh-TW": resId = 2131953261; break;
                    case "es": resId = 2131953254; break;
                    case "pt": resId = 2131953259; break;
                    case "ru": resId = 2131953260; break;
                    case "de": resId = 2131953252; break;
                    case "in": resId = 2131953256; break;
                    case "ko": resId = 2131953257; break;
                    case "fr": resId = 2131953255; break;
                    case "my": resId = 2131953258; break;
                    default: resId = 2131953250; break;
                }
                break;
            case 8:
                switch (languageCode) {
                    case "en": resId = 2131953240; break;
                    case "vi": resId = 2131953249; break;
                    case "zh-CN": resId = 2131953238; break;
                    case "zh-TW": resId = 2131953248; break;
                    case "es": resId = 2131953241; break;
                    case "pt": resId = 2131953246; break;
                    case "ru": resId = 2131953247; break;
                    case "de": resId = 2131953239; break;
                    case "in": resId = 2131953243; break;
                    case "ko": resId = 2131953244; break;
                    case "fr": resId = 2131953242; break;
                    case "my": resId = 2131953245; break;
                    default: resId = 2131953237; break;
                }
                break;
            case 9:
                switch (languageCode) {
                    case "en": resId = 2131953331; break;
                    case "vi": resId = 2131953340; break;
                    case "zh-CN": resId = 2131953329; break;
                    case "zh-TW": resId = 2131953339; break;
                    case "es": resId = 2131953332; break;
                    case "pt": resId = 2131953337; break;
                    case "ru": resId = 2131953338; break;
                    case "de": resId = 2131953330; break;
                    case "in": resId = 2131953334; break;
                    case "ko": resId = 2131953335; break;
                    case "fr": resId = 2131953333; break;
                    case "my": resId = 2131953336; break;
                    default: resId = 2131953328; break;
                }
                break;
            case 10:
                switch (languageCode) {
                    case "en": resId = 2131953188; break;
                    case "vi": resId = 2131953197; break;
                    case "zh-CN": resId = 2131953186; break;
                    case "zh-TW": resId = 2131953196; break;
                    case "es": resId = 2131953189; break;
                    case "pt": resId = 2131953194; break;
                    case "ru": resId = 2131953195; break;
                    case "de": resId = 2131953187; break;
                    case "in": resId = 2131953191; break;
                    case "ko": resId = 2131953192; break;
                    case "fr": resId = 2131953190; break;
                    case "my": resId = 2131953193; break;
                    default: resId = 2131953185; break;
                }
                break;
            case 11:
                switch (languageCode) {
                    case "en": resId = 2131953201; break;
                    case "vi": resId = 2131953210; break;
                    case "zh-CN": resId = 2131953199; break;
                    case "zh-TW": resId = 2131953209; break;
                    case "es": resId = 2131953202; break;
                    case "pt": resId = 2131953207; break;
                    case "ru": resId = 2131953208; break;
                    case "de": resId = 2131953200; break;
                    case "in": resId = 2131953204; break;
                    case "ko": resId = 2131953205; break;
                    case "fr": resId = 2131953203; break;
                    case "my": resId = 2131953206; break;
                    default: resId = 2131953198; break;
                }
                break;
            case 12:
                switch (languageCode) {
                    case "en": resId = 2131953175; break;
                    case "vi": resId = 2131953184; break;
                    case "zh-CN": resId = 2131953173; break;
                    case "zh-TW": resId = 2131953183; break;
                    case "es": resId = 2131953176; break;
                    case "pt": resId = 2131953181; break;
                    case "ru": resId = 2131953182; break;
                    case "de": resId = 2131953174; break;
                    case "in": resId = 2131953178; break;
                    case "ko": resId = 2131953179; break;
                    case "fr": resId = 2131953177; break;
                    case "my": resId = 2131953180; break;
                    default: resId = 2131953172; break;
                }
                break;
            case 13:
                switch (languageCode) {
                    case "en": resId = 2131953227; break;
                    case "vi": resId = 2131953236; break;
                    case "zh-CN": resId = 2131953225; break;
                    case "zh-TW": resId = 2131953235; break;
                    case "es": resId = 2131953228; break;
                    case "pt": resId = 2131953233; break;
                    case "ru": resId = 2131953234; break;
                    case "de": resId = 2131953226; break;
                    case "in": resId = 2131953230; break;
                    case "ko": resId = 2131953231; break;
                    case "fr": resId = 2131953229; break;
                    case "my": resId = 2131953232; break;
                    default: resId = 2131953224; break;
                }
                break;
            case 14:
                switch (languageCode) {
                    case "en": resId = 2131953214; break;
                    case "vi": resId = 2131953223; break;
                    case "zh-CN": resId = 2131953212; break;
                    case "zh-TW": resId = 2131953222; break;
                    case "es": resId = 2131953215; break;
                    case "pt": resId = 2131953220; break;
                    case "ru": resId = 2131953221; break;
                    case "de": resId = 2131953213; break;
                    case "in": resId = 2131953217; break;
                    case "ko": resId = 2131953218; break;
                    case "fr": resId = 2131953216; break;
                    case "my": resId = 2131953219; break;
                    default: resId = 2131953211; break;
                }
                break;
            case 15:
                switch (languageCode) {
                    case "en": resId = 2131953357; break;
                    case "vi": resId = 2131953366; break;
                    case "zh-CN": resId = 2131953355; break;
                    case "zh-TW": resId = 2131953365; break;
                    case "es": resId = 2131953358; break;
                    case "pt": resId = 2131953363; break;
                    case "ru": resId = 2131953364; break;
                    case "de": resId = 2131953356; break;
                    case "in": resId = 2131953360; break;
                    case "ko": resId = 2131953361; break;
                    case "fr": resId = 2131953359; break;
                    case "my": resId = 2131953362; break;
                    default: resId = 2131953354; break;
                }
                break;
            case 16:
                switch (languageCode) {
                    case "en": resId = 2131953266; break;
                    case "vi": resId = 2131953275; break;
                    case "zh-CN": resId = 2131953264; break;
                    case "zh-TW": resId = 2131953274; break;
                    case "es": resId = 2131953267; break;
                    case "pt": resId = 2131953272; break;
                    case "ru": resId = 2131953273; break;
                    case "de": resId = 2131953265; break;
                    case "in": resId = 2131953269; break;
                    case "ko": resId = 2131953270; break;
                    case "fr": resId = 2131953268; break;
                    case "my": resId = 2131953271; break;
                    default: resId = 2131953263; break;
                }
                break;
            case 17:
                switch (languageCode) {
                    case "en": resId = 2131953279; break;
                    case "vi": resId = 2131953288; break;
                    case "zh-CN": resId = 2131953277; break;
                    case "zh-TW": resId = 2131953287; break;
                    case "es": resId = 2131953280; break;
                    case "pt": resId = 2131953285; break;
                    case "ru": resId = 2131953286; break;
                    case "de": resId = 2131953278; break;
                    case "in": resId = 2131953282; break;
                    case "ko": resId = 2131953283; break;
                    case "fr": resId = 2131953281; break;
                    case "my": resId = 2131953284; break;
                    default: resId = 2131953276; break;
                }
                break;
            case 18:
                switch (languageCode) {
                    case "en": resId = 2131953305; break;
                    case "vi": resId = 2131953314; break;
                    case "zh-CN": resId = 2131953303; break;
                    case "zh-TW": resId = 2131953313; break;
                    case "es": resId = 2131953306; break;
                    case "pt": resId = 2131953311; break;
                    case "ru": resId = 2131953312; break;
                    case "de": resId = 2131953304; break;
                    case "in": resId = 2131953308; break;
                    case "ko": resId = 2131953309; break;
                    case "fr": resId = 2131953307; break;
                    case "my": resId = 2131953310; break;
                    default: resId = 2131953302; break;
                }
                break;
            case 19:
                switch (languageCode) {
                    case "en": resId = 2131953370; break;
                    case "vi": resId = 2131953379; break;
                    case "zh-CN": resId = 2131953368; break;
                    case "zh-TW": resId = 2131953378; break;
                    case "es": resId = 2131953371; break;
                    case "pt": resId = 2131953376; break;
                    case "ru": resId = 2131953377; break;
                    case "de": resId = 2131953369; break;
                    case "in": resId = 2131953373; break;
                    case "ko": resId = 2131953374; break;
                    case "fr": resId = 2131953372; break;
                    case "my": resId = 2131953375; break;
                    default: resId = 2131953367; break;
                }
                break;
            case 20:
                switch (languageCode) {
                    case "en": resId = 2131953318; break;
                    case "vi": resId = 2131953327; break;
                    case "zh-CN": resId = 2131953316; break;
                    case "zh-TW": resId = 2131953326; break;
                    case "es": resId = 2131953319; break;
                    case "pt": resId = 2131953324; break;
                    case "ru": resId = 2131953325; break;
                    case "de": resId = 2131953317; break;
                    case "in": resId = 2131953321; break;
                    case "ko": resId = 2131953322; break;
                    case "fr": resId = 2131953320; break;
                    case "my": resId = 2131953323; break;
                    default: resId = 2131953315; break;
                }
                break;
            case 21:
                switch (languageCode) {
                    case "en": resId = 2131953292; break;
                    case "vi": resId = 2131953301; break;
                    case "zh-CN": resId = 2131953290; break;
                    case "zh-TW": resId = 2131953300; break;
                    case "es": resId = 2131953293; break;
                    case "pt": resId = 2131953298; break;
                    case "ru": resId = 2131953299; break;
                    case "de": resId = 2131953291; break;
                    case "in": resId = 2131953295; break;
                    case "ko": resId = 2131953296; break;
                    case "fr": resId = 2131953294; break;
                    case "my": resId = 2131953297; break;
                    default: resId = 2131953289; break;
                }
                break;
            // Out-of-range categories, including 0 and negatives, return an empty string without
            // touching context or languageCode, so both may be null on this path.
            default:
                return "";
        }

        // context must be non-null for categories 1 to 21. getString throws
        // Resources.NotFoundException if an identifier above does not name a string resource in
        // this app's package, so every literal must stay in step with the app's resources.
        return context.getResources().getString(resId);
    }

}
