package io.sdk.network;

import io.featureflags.config.SdkSettings;
import io.sdk.configuration.RolloutEnvironment;
import io.sdk.context.SdkContext;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Builds configuration requests. The API request carries the device and SDK properties as query
 * parameters; the CDN request is the same configuration by app key alone, so the CDN can cache it.
 */
public class RequestBuilder {
    private final SdkContext sdkContext;
    private final SdkSettings settings;

    public RequestBuilder(SdkContext sdkContext, SdkSettings settings) {
        this.sdkContext = sdkContext;
        this.settings = settings;
    }

    public Map<String, Object> prepareConfigurationParameters() {
        Map<String, Object> parameters = new LinkedHashMap<>(sdkContext.getAllProperties());
        parameters.put(SdkContext.PropertyKeys.APP_KEY.toString(), settings.getRoxKey());
        return parameters;
    }

    public ConfigurationRequest buildForAPI(Map<String, Object> parameters) {
        RolloutEnvironment environment = settings.getRolloutEnvironment();
        return new ConfigurationRequest(build(environment.getConfigApiURL(), parameters), false);
    }

    public ConfigurationRequest buildForCaching(Map<String, Object> parameters) {
        RolloutEnvironment environment = settings.getRolloutEnvironment();
        return new ConfigurationRequest(build(environment.getConfigCDNURL(), null), true);
    }

    /**
     * The app key is the last path segment. Null parameter values are left out.
     */
    private String build(String base, Map<String, Object> parameters) {
        if (base == null) {
            return null;
        }
        HttpUrl baseUrl = HttpUrl.parse(base);
        if (baseUrl == null) {
            return null;
        }
        HttpUrl.Builder builder = baseUrl.newBuilder();
        if (settings.getRoxKey() != null) {
            builder.addPathSegment(settings.getRoxKey());
        }
        if (parameters != null) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build().toString();
    }
}
