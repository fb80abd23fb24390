/*
 * Contract for scenarios: perform runs the call, and setSigningStrategy returns the signing value.
 */
package com.lanrodex.api.scenario;

public interface ApiScenario {

    void perform();
    
    String setSigningStrategy();

}
