package ru.selnovel.cbs.hrmanagement.structure.types;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Offices" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "offices"
})
@XmlRootElement(name = "CoOffices")
public class CoOffices {

    // Each repeated Offices element becomes one entry. The element is optional, so the field stays
    // null when none arrive. With FIELD access, JAXB reads and writes this field directly and
    // bypasses the getter.
    @XmlElement(name = "Offices")
    protected List<CoOffices.Offices> offices;

    /**
     * Gets the value of the offices property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the offices property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOffices().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CoOffices.Offices }
     */
    public List<CoOffices.Offices> getOffices() {
        // Created on first access so callers never see null; to them, an absent list and an empty
        // one look the same.
        if (offices == null) {
            offices = new ArrayList();
        }
        // The live list is returned, so adding or removing entries changes what will be
        // marshalled. No setter exists, so this is the only way to fill it.
        return this.offices;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <p/>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p/>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}cregnum" minOccurs="0"/>
     *         &lt;element ref="{}cname" minOccurs="0"/>
     *         &lt;element ref="{}cndate" minOccurs="0"/>
     *         &lt;element ref="{}straddrmn" minOccurs="0"/>
     *         &lt;element ref="{}RegId" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "cregnum",
            "cname",
            "cndate",
            "straddrmn",
            "regId"
    })
    public static class Offices {

        // Untagged fields map to elements named exactly like the field, so a rename changes the
        // XML and must also be made in propOrder. cregnum and regId are BigDecimal, so values keep
        // their exact decimal form.
        protected BigDecimal cregnum;
        protected String cname;
        // The date is kept as raw text, and no format is checked when it is unmarshalled.
        protected String cndate;
        protected String straddrmn;
        // Needs an explicit name because the field is regId while the element is RegId.
        @XmlElement(name = "RegId")
        protected BigDecimal regId;

        /**
         * Gets the value of the cregnum property.
         *
         * @return possible object is
         * {@link BigDecimal }
         */
        public BigDecimal getCregnum() {
            return cregnum;
        }

        /**
         * Sets the value of the cregnum property.
         *
         * @param value allowed object is
         *              {@link BigDecimal }
         */
        public void setCregnum(BigDecimal value) {
            this.cregnum = value;
        }

        /**
         * Gets the value of the cname property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getCname() {
            return cname;
        }

        /**
         * Sets the value of the cname property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setCname(String value) {
            this.cname = value;
        }

        /**
         * Gets the value of the cndate property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getCndate() {
            return cndate;
        }

        /**
         * Sets the value of the cndate property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setCndate(String value) {
            this.cndate = value;
        }

        /**
         * Gets the value of the straddrmn property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getStraddrmn() {
            return straddrmn;
        }

        /**
         * Sets the value of the straddrmn property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setStraddrmn(String value) {
            this.straddrmn = value;
        }

        /**
         * Gets the value of the regId property.
         *
         * @return possible object is
         * {@link BigDecimal }
         */
        public BigDecimal getRegId() {
            return regId;
        }

        /**
         * Sets the value of the regId property.
         *
         * @param value allowed object is
         *              {@link BigDecimal }
         */
        public void setRegId(BigDecimal value) {
            this.regId = value;
        }

    }

}
