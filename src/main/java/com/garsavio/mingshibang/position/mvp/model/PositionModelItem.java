/*
 * One job position as shown in a list: ready-made display strings, an applied flag and a nested
 * Company giving the employer's logo and name. Nothing is computed; every getter returns the value
 * as set.
 */
package com.garsavio.mingshibang.position.mvp.model;

public class PositionModelItem {

    private String name;
    private String regionName;
    private String workYearName;
    private String educationName;
    /**
     * One string rather than a minimum and a maximum, so it can be shown but not compared or
     * sorted as numbers.
     */
    private String salaryRange;
    /**
     * False when the reply omits it, the same as an explicit false.
     */
    private boolean applied;
    private Company company;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getWorkYearName() {
        return workYearName;
    }

    public void setWorkYearName(String workYearName) {
        this.workYearName = workYearName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Static, so it can be built and parsed on its own. The company field is null when the reply
     * has none, so a caller must check it before reading the logo or name.
     */
    public static class Company {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
