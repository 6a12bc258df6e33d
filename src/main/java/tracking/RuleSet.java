package tracking;

import com.facebook.appevents.aam.MetadataRule;

import org.json.JSONObject;

import java.util.Set;

/**
 * The rules of automatic advanced matching (the Facebook SDK's MetadataRule): entries() are the
 * current rules, and Parser.parse replaces them with the rules of the server's JSON. Both hand on to
 * the served MetadataRule.
 */
public final class RuleSet {
    private RuleSet() {
    }

    public static Set<MetadataRule> entries() {
        return MetadataRule.getRules();
    }

    public static final class Parser {
        private Parser() {
        }

        public static void parse(JSONObject rules) {
            MetadataRule.updateRules(rules.toString());
        }
    }
}
