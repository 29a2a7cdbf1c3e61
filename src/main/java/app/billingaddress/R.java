package app.billingaddress;

/**
 * R class for billing address feature module.
 */
public final class R {
    
    private R() {
        // Prevent instantiation
    }
    
    public final static class StringResources {
        private StringResources() {}
        
        // Success screen strings
        public static final int billing_address_success_heading = 2132017266;
        public static final int billing_address_success_heading_description = 2132017267;
    }
}
