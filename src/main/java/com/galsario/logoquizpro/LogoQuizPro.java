/*
 * Declares an empty public class with no fields or methods.
 */
package com.galsario.logoquizpro;

public class LogoQuizPro
{
}
