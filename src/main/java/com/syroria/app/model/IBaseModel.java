package com.syroria.app.model;

/**
 * MVP架构，Model层基类接口，
 */

public interface IBaseModel {


}
