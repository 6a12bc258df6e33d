// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here). ConfigContainer (configs, fetch time, A/B experiments, personalization metadata, template
// version); two containers with the same fetch time hold the same fetch.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    private final JSONObject configs;
    private final Date fetchTime;
    private final JSONArray abtExperiments;
    private final JSONObject personalizationMetadata;
    private final long templateVersionNumber;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersionNumber) {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersionNumber = templateVersionNumber;
    }

    /** ConfigContainer.copyOf: reads a container back from the JSON it is stored as. */
    public static ConfigContainer copyOf(JSONObject containerJson) throws org.json.JSONException {
        JSONObject personalization = containerJson.optJSONObject("personalization_metadata_key");
        return new ConfigContainer(containerJson.getJSONObject("configs_key"), new Date(containerJson.getLong("fetch_time_key")),
                containerJson.getJSONArray("abt_experiments_key"), personalization == null ? new JSONObject() : personalization,
                containerJson.optLong("template_version_number_key"));
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    public JSONArray getAbtExperiments() {
        return abtExperiments;
    }

    public JSONObject getPersonalizationMetadata() {
        return personalizationMetadata;
    }

    public long getTemplateVersionNumber() {
        return templateVersionNumber;
    }
}
