package io.sdk.namespace;

/**
 * Flag names are dotted: "checkout.newFlow" lives in the namespace "checkout". The empty namespace
 * holds the names without a dot.
 */
public class NamespaceChecker {

    public boolean isEntityInNamespace(String namespace, String entityName) {
        if (entityName == null) {
            return false;
        }
        int lastDot = entityName.lastIndexOf('.');
        String entityNamespace = lastDot < 0 ? "" : entityName.substring(0, lastDot);
        return entityNamespace.equals(namespace);
    }
}
