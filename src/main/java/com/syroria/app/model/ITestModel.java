/*
 * Model contract for the test feature, adding one test operation.
 */
package com.syroria.app.model;

public interface ITestModel extends IBaseModel{

    void test();
}
